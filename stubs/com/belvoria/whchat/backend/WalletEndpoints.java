package com.belvoria.whchat.backend;

/**
 * Part of the backend stand-in (see BackendServer): the endpoints of the gifts and wallet (issue 08): balances, gifts, recharge, transactions, points.
 */
final class WalletEndpoints {
    private WalletEndpoints() {
    }

    static void register(BackendServer server) {
    }
}
