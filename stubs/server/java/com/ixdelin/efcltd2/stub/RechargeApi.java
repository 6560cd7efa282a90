package com.ixdelin.efcltd2.stub;

/** The stand-in's paths for Mobile Recharge, Mobile Packages and Mobile Banking. */
final class RechargeApi {

    private RechargeApi() {
    }

    static void register(StubServer s) {
    }
}
