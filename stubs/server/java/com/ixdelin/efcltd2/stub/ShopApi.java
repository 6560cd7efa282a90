package com.ixdelin.efcltd2.stub;

/** The stand-in's paths for the shop (Product Order). */
final class ShopApi {

    private ShopApi() {
    }

    static void register(StubServer s) {
    }
}
