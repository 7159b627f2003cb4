/*
 * Main mod initializer; on startup it only logs a line, and it holds the mod id and the logger the
 * client class also uses.
 */
package com.example.bettervillagertrades;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BetterVillagerTrades implements ModInitializer {
	public static final String MOD_ID = "bettervillagertrades";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Better Villager Trades (Server/Main)");
	}
}
