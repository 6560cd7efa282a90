package com.ixdelin.efcltd2.stub;

/** The stand-in's paths for Track Now and the live location. */
final class TrackingApi {

    private TrackingApi() {
    }

    static void register(StubServer s) {
    }
}
