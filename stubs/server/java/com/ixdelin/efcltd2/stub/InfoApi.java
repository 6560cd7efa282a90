package com.ixdelin.efcltd2.stub;

/** The stand-in's paths for news, PV upload, training and games. */
final class InfoApi {

    private InfoApi() {
    }

    static void register(StubServer s) {
    }
}
