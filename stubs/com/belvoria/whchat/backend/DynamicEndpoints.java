package com.belvoria.whchat.backend;

/**
 * Part of the backend stand-in (see BackendServer): the endpoints of the dynamics (issue 10): posts, likes, collections, comments, views, notices.
 */
final class DynamicEndpoints {
    private DynamicEndpoints() {
    }

    static void register(BackendServer server) {
    }
}
