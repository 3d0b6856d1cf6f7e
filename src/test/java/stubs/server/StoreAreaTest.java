package stubs.server;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;

/**
 * The store server's rules: invites need an 11-digit phone and the code sent to it; receivers keep
 * at least one; a new store's regions must chain; uploads are served back as sent.
 */
public class StoreAreaTest {
    private static final int PORT = 18097;
    private static MallServer server;
    private static final HttpClient http = HttpClient.newHttpClient();
    private String token;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new MallServer(State.load(MallServer.dataFile()), PORT);
        Areas.installAll(server);
        server.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void login() throws Exception {
        String ticket = server.state.issueTicket(server.state.accountByPhone("13800000002"));
        JsonObject answer = post("dmall/api/login/tickets-login", "{\"tickets\":\"" + ticket + "\",\"registration_id\":\"\"}");
        token = answer.getAsJsonObject("data").getAsJsonObject("USER_INFO").get("token").getAsString();
    }

    private JsonObject post(String path, String body) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + PORT + "/" + path))
                .POST(HttpRequest.BodyPublishers.ofString(body)).header("Content-Type", "application/json");
        if (token != null) {
            b.header("token", token);
        }
        return JsonParser.parseString(http.send(b.build(), HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject();
    }

    @Test
    public void inviteNeedsAValidPhoneAndTheCodeSentToIt() throws Exception {
        JsonObject badPhone = post("dmall/api//member/send-phone-code", "{\"phone\":1380000}");
        assertEquals("手机号格式不正确", badPhone.getAsJsonObject("error").get("msg").getAsString());

        assertEquals(1, post("dmall/api//member/send-phone-code", "{\"phone\":13912345678}").get("ret").getAsInt());
        String code = StoreArea.data(server.state).inviteCodes.get("13912345678");
        int wrong = (Integer.parseInt(code) + 1) % 10000;
        JsonObject refused = post("dmall/api//member/add-member", "{\"phone\":13912345678,\"code\":" + wrong + ",\"member_name\":\"小赵\"}");
        assertEquals("验证码错误", refused.getAsJsonObject("error").get("msg").getAsString());

        JsonObject added = post("dmall/api//member/add-member", "{\"phone\":13912345678,\"code\":" + Integer.parseInt(code) + ",\"member_name\":\"小赵\"}");
        assertEquals("添加成功", added.get("data").getAsString());
        JsonArray members = post("dmall/api//company/detail", "").getAsJsonObject("data").getAsJsonArray("members");
        assertEquals("小赵", members.get(members.size() - 1).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void theLastReceiverStays() throws Exception {
        JsonArray list = post("dmall/api/receiver/list", "").getAsJsonArray("data");
        for (int i = 0; i < list.size() - 1; i++) {
            String id = list.get(i).getAsJsonObject().get("address_id").getAsString();
            assertEquals("删除成功", post("dmall/api/receiver/delete", "{\"id\":\"" + id + "\"}").get("data").getAsString());
        }
        String last = list.get(list.size() - 1).getAsJsonObject().get("address_id").getAsString();
        JsonObject refused = post("dmall/api/receiver/delete", "{\"id\":\"" + last + "\"}");
        assertEquals("至少保留一个收货人", refused.getAsJsonObject("error").get("msg").getAsString());
        assertEquals(1, post("dmall/api/receiver/list", "").getAsJsonArray("data").size());
    }

    @Test
    public void aNewStoresRegionsMustChain() throws Exception {
        String wrongCity = "{\"name\":\"新店\",\"province_id\":\"110000\",\"province_name\":\"北京市\",\"business_city_id\":\"310100\","
                + "\"city_name\":\"上海市\",\"county_id\":\"310101\",\"county_name\":\"黄浦区\",\"phone\":\"13700000000\",\"address_detail\":\"1号\"}";
        assertEquals("所在地区不正确", post("api/mallkeyaccount/personalCenterApi/businessAdd", wrongCity).getAsJsonObject("error").get("msg").getAsString());
    }

    @Test
    public void anUploadIsServedBack() throws Exception {
        byte[] image = {(byte) 0x89, 'P', 'N', 'G', 0, (byte) 0xfe, 13, 10};
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.write("--B0\r\nContent-Disposition: form-data; name=\"files\"; filename=\"a.png\"\r\nContent-Type: image/png\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
        body.write(image);
        body.write("\r\n--B0--\r\n".getBytes(StandardCharsets.ISO_8859_1));
        HttpRequest upload = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + PORT + "/dmall/api/image/upload-img-files"))
                .header("token", token).header("Content-Type", "multipart/form-data; boundary=B0")
                .POST(HttpRequest.BodyPublishers.ofByteArray(body.toByteArray())).build();
        JsonObject answer = JsonParser.parseString(http.send(upload, HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject();
        String url = answer.getAsJsonObject("data").get("imgUrl").getAsString();
        assertTrue(url.startsWith("http://127.0.0.1:" + PORT + "/"));
        byte[] back = http.send(HttpRequest.newBuilder(URI.create(url)).build(), HttpResponse.BodyHandlers.ofByteArray()).body();
        assertArrayEquals(image, back);
    }
}
