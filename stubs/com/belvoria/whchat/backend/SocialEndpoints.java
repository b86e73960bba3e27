package com.belvoria.whchat.backend;

/**
 * Part of the backend stand-in (see BackendServer): the endpoints of the social and search (issues 05 and 11): follows, fans, visits, blocks, reports, search.
 */
final class SocialEndpoints {
    private SocialEndpoints() {
    }

    static void register(BackendServer server) {
    }
}
