package com.belvoria.whchat.backend;

/**
 * Part of the backend stand-in (see BackendServer): the endpoints of the real-name verification (issue 13).
 */
final class VerifyEndpoints {
    private VerifyEndpoints() {
    }

    static void register(BackendServer server) {
    }
}
