package com.ixdelin.efcltd2.stub;

/** The stand-in's paths for the Accounts grid and the money it moves. */
final class TransactionApi {

    private TransactionApi() {
    }

    static void register(StubServer s) {
    }
}
