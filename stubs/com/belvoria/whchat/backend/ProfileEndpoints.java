package com.belvoria.whchat.backend;

/**
 * Part of the backend stand-in (see BackendServer): the endpoints of the profile, settings, youth mode, feedback (issue 12).
 */
final class ProfileEndpoints {
    private ProfileEndpoints() {
    }

    static void register(BackendServer server) {
    }
}
