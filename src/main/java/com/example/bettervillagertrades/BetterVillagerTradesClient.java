/*
 * Client-side initializer that only logs a startup line through the logger held by
 * BetterVillagerTrades.
 */
package com.example.bettervillagertrades;

import net.fabricmc.api.ClientModInitializer;

public class BetterVillagerTradesClient implements ClientModInitializer {

	@Override
	public void onInitializeClient() {
		BetterVillagerTrades.LOGGER.info("Initializing Better Villager Trades (Client)");
	}
}
