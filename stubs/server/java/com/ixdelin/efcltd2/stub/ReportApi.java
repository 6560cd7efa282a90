package com.ixdelin.efcltd2.stub;

/** The stand-in's paths for the report screens of the report host. */
final class ReportApi {

    private ReportApi() {
    }

    static void register(StubServer s) {
    }
}
