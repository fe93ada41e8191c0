package stubs.server;

final class EdrmApi implements StubServer.Api {
    private final Store store;

    EdrmApi(Store store) {
        this.store = store;
    }

    @Override
    public StubServer.Response handle(StubServer.Request r) throws Exception {
        return StubServer.Response.status(404, "Not found");
    }
}
