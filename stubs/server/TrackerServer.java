/*
 * Plain stand-in for the tracker web service (a server that commands the trackers and can't be had
 * here). A SOAP 1.1 endpoint on loopback that answers every web method the app's models call, from a
 * JSON data file of trackers: {"terminals":[{"IMEI":…, the TerminalInfoBean fields…, "location":{…},
 * "track":[…], "alarms":[…], "areas":[…], "phones":[…]}]}. Changes are kept in memory.
 * Dates written "today HH:mm:ss" or "today-N HH:mm:ss" in the file are taken as that day.
 * Replies are the JSON the app's beans parse: {"statue":200,"msg":…,"ds":[…]}.
 * It also serves the uploaded pictures and each tracker's QR code.
 *
 * Run: java server.TrackerServer PORT DATA_FILE
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;

public class TrackerServer {

    private static final String NAME_SPACE = "http://tempuri.org/";
    private static final String[] DETAILS = {"location", "track", "alarms", "areas", "phones"};

    private final HttpServer mHttp;
    private final JsonArray mTerminals;
    private final List<byte[]> mImages = new ArrayList<>();
    private final List<JsonObject> mMessages = new ArrayList<>();
    private int mNextId = 1;

    private TrackerServer(int port, String dataFile) throws IOException {
        String json = new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8);
        Matcher m = Pattern.compile("\"today(-\\d+)? ").matcher(json);
        StringBuffer dated = new StringBuffer();
        while (m.find()) {
            LocalDate day = LocalDate.now().minusDays(m.group(1) == null ? 0 : Integer.parseInt(m.group(1).substring(1)));
            m.appendReplacement(dated, "\"" + day + " ");
        }
        json = m.appendTail(dated).toString();
        mTerminals = new Gson().fromJson(json, JsonObject.class).getAsJsonArray("terminals");
        for (JsonObject terminal : terminals()) {
            for (String list : new String[] {"areas", "phones"}) {
                for (JsonElement e : array(terminal, list)) {
                    JsonObject o = e.getAsJsonObject();
                    String id = list.equals("areas") ? "FenceID" : "PhoneID";
                    mNextId = Math.max(mNextId, o.get(id).getAsInt() + 1);
                }
            }
        }
        mHttp = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        mHttp.createContext("/", this::handle);
    }

    public static TrackerServer start(int port, String dataFile) throws IOException {
        TrackerServer server = new TrackerServer(port, dataFile);
        server.mHttp.start();
        return server;
    }

    public int getPort() {
        return mHttp.getAddress().getPort();
    }

    public void stop() {
        mHttp.stop(0);
    }

    public static void main(String[] args) throws IOException {
        TrackerServer server = start(Integer.parseInt(args[0]), args[1]);
        System.out.println("tracker web service on http://127.0.0.1:" + server.getPort() + "/WebService.asmx");
    }

    /** the tracker with that id, with all it holds; null if there is none */
    public synchronized JsonObject terminal(String terminalId) {
        for (JsonObject terminal : terminals()) {
            if (terminalId != null && terminalId.equals(string(terminal, "TerminalID"))) {
                return terminal;
            }
        }
        return null;
    }

    /** the feedback messages sent with InsertMsg */
    public synchronized List<JsonObject> messages() {
        return new ArrayList<>(mMessages);
    }

    private List<JsonObject> terminals() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : mTerminals) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith("/images/")) {
                byte[] image = image(Integer.parseInt(path.substring(8, path.lastIndexOf('.'))));
                reply(exchange, image == null ? 404 : 200, "image/jpeg", image == null ? new byte[0] : image);
            } else if (path.startsWith("/qrcode/")) {
                reply(exchange, 200, "image/png", qrCode(path.substring(8)));
            } else {
                Element method = method(exchange);
                Map<String, String> params = new HashMap<>();
                for (Node n = method.getFirstChild(); n != null; n = n.getNextSibling()) {
                    if (n.getNodeType() == Node.ELEMENT_NODE) {
                        params.put(n.getLocalName(), n.getTextContent());
                    }
                }
                String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
                String result = answer(method.getLocalName(), params, base);
                reply(exchange, 200, "text/xml; charset=utf-8", envelope(method.getLocalName(), result));
            }
        } catch (Exception e) {
            String fault = "<soap:Fault><faultcode>soap:Server</faultcode><faultstring>" + escape(String.valueOf(e))
                    + "</faultstring></soap:Fault>";
            reply(exchange, 500, "text/xml; charset=utf-8", wrap(fault));
        }
    }

    private static Element method(HttpExchange exchange) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Element envelope = factory.newDocumentBuilder().parse(exchange.getRequestBody()).getDocumentElement();
        Node body = envelope.getElementsByTagNameNS("http://schemas.xmlsoap.org/soap/envelope/", "Body").item(0);
        for (Node n = body.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.ELEMENT_NODE) {
                return (Element) n;
            }
        }
        throw new IOException("no method in the request");
    }

    private synchronized String answer(String method, Map<String, String> p, String base) {
        JsonObject terminal = terminal(p.containsKey("terminalid") ? p.get("terminalid") : p.get("id"));
        switch (method) {
            case "GetTerminalByIMEI":
                for (JsonObject t : terminals()) {
                    if (string(t, "IMEI").equals(p.get("imei"))) {
                        JsonObject found = new JsonObject();
                        found.addProperty("TerminalID", string(t, "TerminalID"));
                        return list(found);
                    }
                }
                return notFound();
            case "TerminalByterminalID":
                if (terminal == null) {
                    return notFound();
                }
                JsonObject info = terminal.deepCopy();
                for (String detail : DETAILS) {
                    info.remove(detail);
                }
                info.addProperty("OR_Code", base + "/qrcode/" + string(terminal, "IMEI"));
                return list(info);
            case "TerminalUpdate":
                return update(terminal, p, "userimage", "UserImage", "nickname", "NickName", "userbirthday",
                        "UserBirthday", "usersex", "UserSex", "userheight", "UserHeight", "userweight", "UserWeight",
                        "userrelation", "UserRelation");
            case "GetTerminalLocation":
                return terminal == null || !terminal.has("location") ? "" : ok(terminal.getAsJsonObject("location"));
            case "GetTerminalTrackById": {
                JsonArray points = new JsonArray();
                for (JsonElement e : array(terminal, "track")) {
                    String date = string(e.getAsJsonObject(), "TrackGPSDate");
                    if (date.compareTo(p.get("startDate")) >= 0 && date.compareTo(p.get("endDate")) <= 0) {
                        points.add(e);
                    }
                }
                return points.size() == 0 ? result(500, "no track", new JsonArray()) : result(200, "ok", points);
            }
            case "GetAlarmById":
                return terminal == null ? notFound() : result(200, "ok", array(terminal, "alarms"));
            case "AreaList":
                return terminal == null ? notFound() : result(200, "ok", array(terminal, "areas"));
            case "AreaInsert":
            case "AreaUpdate": {
                JsonObject area = method.equals("AreaInsert") ? add(terminal, "areas", "FenceID")
                        : find("areas", "FenceID", p.get("fenceid"));
                return update(area, p, "areaname", "FenceName", "radius", "Radius", "lat", "CenterLatitude",
                        "lng", "CenterLongitude", "terminalid", "TerminalID");
            }
            case "AreaDelete":
                return remove("areas", "FenceID", p.get("fenceid"));
            case "PhoneList":
                return terminal == null ? notFound() : result(200, "ok", array(terminal, "phones"));
            case "PhoneInsert":
            case "PhoneUpdate": {
                JsonObject phone = method.equals("PhoneInsert") ? add(terminal, "phones", "PhoneID")
                        : find("phones", "PhoneID", p.get("phoneid"));
                return update(phone, p, "imageURL", "ImageURL", "phoneRelationship", "PhoneRelationship",
                        "phoneNumber", "PhoneNumber", "terminalid", "TerminalID", "typeID", "TypeID");
            }
            case "PhoneDelete":
                return remove("phones", "PhoneID", p.get("phoneid"));
            case "PhoneUpdateOne": {
                JsonObject guardian = find("phones", "PhoneID", p.get("phoneid"));
                if (guardian == null) {
                    return notFound();
                }
                for (JsonElement e : array(terminal(string(guardian, "TerminalID")), "phones")) {
                    e.getAsJsonObject().addProperty("TypeID", e == guardian ? "1" : "0");
                }
                return ok(new JsonObject());
            }
            case "InsertMsg":
                JsonObject message = new JsonObject();
                message.addProperty("userid", p.get("userid"));
                message.addProperty("msg", p.get("msg"));
                mMessages.add(message);
                return ok(new JsonObject());
            case "SetTime":
                return update(terminal, p, "second", "TerminalRemark");
            case "SetSIM":
                return update(terminal, p, "sim", "TerminalSIM");
            case "SetBaiduPush":
                return update(terminal, p, "channelid", "BaiduChannelID", "bd_user_id", "BaiduUserID");
            case "ImageUpload": {
                JsonObject uploaded = new JsonObject();
                mImages.add(Base64.getDecoder().decode(p.get("imageURL")));
                uploaded.addProperty("url", base + "/images/" + mImages.size() + ".jpg");
                return ok(uploaded);
            }
            default:
                throw new IllegalArgumentException("unknown web method " + method);
        }
    }

    private synchronized byte[] image(int index) {
        return index >= 1 && index <= mImages.size() ? mImages.get(index - 1) : null;
    }

    private static byte[] qrCode(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** sets each bean field from its parameter (pairs of parameter and field names) */
    private static String update(JsonObject target, Map<String, String> p, String... names) {
        if (target == null) {
            return notFound();
        }
        for (int i = 0; i < names.length; i += 2) {
            if (p.containsKey(names[i])) {
                target.addProperty(names[i + 1], p.get(names[i]));
            }
        }
        return ok(new JsonObject());
    }

    private JsonObject add(JsonObject terminal, String list, String idName) {
        if (terminal == null) {
            return null;
        }
        JsonObject item = new JsonObject();
        item.addProperty(idName, String.valueOf(mNextId++));
        array(terminal, list).add(item);
        return item;
    }

    private JsonObject find(String list, String idName, String id) {
        for (JsonObject terminal : terminals()) {
            for (JsonElement e : array(terminal, list)) {
                if (string(e.getAsJsonObject(), idName).equals(id)) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private String remove(String list, String idName, String id) {
        JsonObject item = find(list, idName, id);
        if (item == null) {
            return notFound();
        }
        array(terminal(string(item, "TerminalID")), list).remove(item);
        return ok(new JsonObject());
    }

    private static JsonArray array(JsonObject terminal, String name) {
        if (terminal == null) {
            return new JsonArray();
        }
        if (!terminal.has(name)) {
            terminal.add(name, new JsonArray());
        }
        return terminal.getAsJsonArray(name);
    }

    private static String string(JsonObject o, String name) {
        return o.has(name) ? o.get(name).getAsString() : "";
    }

    private static String list(JsonObject item) {
        JsonArray ds = new JsonArray();
        ds.add(item);
        return result(200, "ok", ds);
    }

    private static String result(int statue, String msg, JsonArray ds) {
        JsonObject o = new JsonObject();
        o.addProperty("statue", statue);
        o.addProperty("msg", msg);
        o.add("ds", ds);
        return o.toString();
    }

    private static String ok(JsonObject o) {
        o = o.deepCopy();
        o.addProperty("statue", 200);
        o.addProperty("msg", "ok");
        return o.toString();
    }

    private static String notFound() {
        return result(404, "not found", new JsonArray());
    }

    private static byte[] envelope(String method, String result) {
        return wrap("<" + method + "Response xmlns=\"" + NAME_SPACE + "\"><" + method + "Result>" + escape(result)
                + "</" + method + "Result></" + method + "Response>");
    }

    private static byte[] wrap(String body) {
        return ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                + "<soap:Body>" + body + "</soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static void reply(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
