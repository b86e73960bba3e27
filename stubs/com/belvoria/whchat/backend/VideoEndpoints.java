package com.belvoria.whchat.backend;

/**
 * Part of the backend stand-in (see BackendServer): the endpoints of the video rooms (issue 09): catalogue, episodes, playlists.
 */
final class VideoEndpoints {
    private VideoEndpoints() {
    }

    static void register(BackendServer server) {
    }
}
