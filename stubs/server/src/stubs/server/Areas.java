package stubs.server;

/**
 * Every feature area's handlers, installed when the server starts. A part adds its area here with
 * one line.
 */
final class Areas {
    private Areas() {
    }

    static void installAll(MallServer server) {
        AccountArea.install(server);
        ConfigArea.install(server);
        LogArea.install(server);
        PassportArea.install(server);
        CartArea.install(server);
        StoreArea.install(server);
        MineArea.install(server);
        OrderArea.install(server);
        AgreementArea.install(server);
        GoodsArea.install(server);
        HomeArea.install(server);
        Pictures.install(server);
        DeviceArea.install(server);
        WebArea.install(server);
    }
}
