package com.ixdelin.efcltd2.stub;

/** The stand-in's paths for registering a member. */
final class RegistrationApi {

    private RegistrationApi() {
    }

    static void register(StubServer s) {
    }
}
