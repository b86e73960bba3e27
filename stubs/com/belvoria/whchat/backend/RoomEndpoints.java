package com.belvoria.whchat.backend;

/**
 * Part of the backend stand-in (see BackendServer): the endpoints of the voice rooms (issue 07): seats, members, roles, mutes, kicks, favourites.
 */
final class RoomEndpoints {
    private RoomEndpoints() {
    }

    static void register(BackendServer server) {
    }
}
