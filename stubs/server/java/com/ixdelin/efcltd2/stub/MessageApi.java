package com.ixdelin.efcltd2.stub;

/** The stand-in's paths for the member's mails. */
final class MessageApi {

    private MessageApi() {
    }

    static void register(StubServer s) {
    }
}
