package matrixservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the conference web service that the app reaches through CommonFunc, which can't be
 * had here. It is an HTTP server on this machine: each method is posted as a form to
 * url() + "/" + method and answered with a JSON array computed from seed.json, and what the app
 * sends (registration ids, feedback, attendance marks, corporate status, demands) is kept while it
 * runs. It also serves the placeholder images of images/ under /MatrixService/images/.
 */
public class MatrixService implements HttpHandler {

    /** The service's data, loaded from seed.json; the app's writes change it. */
    public final JSONObject data;
    private final File images;
    private final HttpServer server;

    private MatrixService(File dir, int port) throws Exception {
        data = new JSONObject(new String(Files.readAllBytes(new File(dir, "seed.json").toPath()), StandardCharsets.UTF_8));
        images = new File(dir, "images");
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/MatrixService/", this);
        server.start();
    }

    /** Starts the service on the port, or on a free one for 0, with the data in dir. */
    public static MatrixService start(File dir, int port) throws Exception {
        return new MatrixService(dir, port);
    }

    /** The address to put in CommonFunc.serviceURL. */
    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/MatrixService/service";
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        byte[] body = null;
        try {
            if (path.startsWith("/MatrixService/images/") && new File(images, name).isFile()) {
                body = Files.readAllBytes(new File(images, name).toPath());
                exchange.getResponseHeaders().set("Content-Type", "image/png");
            } else if (path.startsWith("/MatrixService/service/") && exchange.getRequestMethod().equals("POST")) {
                Map<String, String> params = new HashMap<String, String>();
                for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                    String[] keyValue = pair.split("=", 2);
                    if (keyValue.length == 2) {
                        params.put(URLDecoder.decode(keyValue[0], "UTF-8"), URLDecoder.decode(keyValue[1], "UTF-8"));
                    }
                }
                JSONArray reply;
                synchronized (data) {
                    reply = call(name, params);
                }
                if (reply != null) {
                    body = reply.toString().getBytes(StandardCharsets.UTF_8);
                    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // An unknown method, a request that is not a POST, a missing image or any exception thrown
        // while answering all get a bare 404 here, with the stack trace printed.
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.sendResponseHeaders(200, body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        }
        exchange.close();
    }

    /** Answers one method, or gives null for a method the service lacks. */
    JSONArray call(String method, Map<String, String> p) throws Exception {
        JSONArray reply = new JSONArray();
        JSONObject user = find("users", "uuqid", p.get("uuqid"));
        String page = p.containsKey("pageName") ? p.get("pageName") : "";
        switch (method) {
            case "getActiveEvent": {
                JSONObject event = find("events", "id_event", data.getString("active_event"));
                String logo = "http://localhost:" + server.getAddress().getPort() + "/MatrixService/images/logo.png";
                reply.put(row("imagepath1", logo.replace('/', '~'),
                        "Android_color_Background", event.getString("Android_color_Background"),
                        "Android_color_Header", event.getString("Android_color_Header")));
                return reply;
            }
            case "checkVersion": {
                JSONObject version = data.getJSONObject("version");
                boolean current = version.getString("latest").equals(p.get("current_version"));
                return reply.put(row("result1", version.getString("latest"), "result2", version.getString("compulsory"),
                        "result3", current ? "" : version.getString("message")));
            }
            case "GetUserLoginNative": {
                JSONObject login = find("users", "login", p.get("strloginname"));
                if (login == null || !login.getString("password").equals(p.get("strpassword"))) {
                    return reply.put(row("Key", "LoginStatus", "Value", "1"));
                }
                login.put("regid", p.get("regid"));
                JSONObject event = find("events", "id_event", login.getJSONArray("events").getString(0));
                String[] keyValues = {"id_user", login.getString("id_user"), "uuqid", login.getString("uuqid"),
                        "eventID", event.getString("id_event"), "event_name", event.getString("event_name"),
                        "event_location", event.getString("event_location"), "LoginStatus", "0",
                        "id_comp", login.getString("id_comp"), "id_frep", login.getString("id_frep"),
                        "euqid", event.getString("euqid"), "id_attendance", login.getString("id_attendance"),
                        "id_role", login.getString("id_role")};
                for (int i = 0; i < keyValues.length; i += 2) {
                    reply.put(row("Key", keyValues[i], "Value", keyValues[i + 1]));
                }
                return reply;
            }
            case "GetUserEvents": {
                JSONArray events = user.getJSONArray("events");
                for (int i = 0; i < events.length(); i++) {
                    JSONObject event = find("events", "id_event", events.getString(i));
                    reply.put(copy(event, "id_event", "event_name", "event_location", "event_address", "imagepath", "createddt",
                            "createdby", "modifieddt", "modifiedby", "starttime", "endtime", "euqid"));
                }
                return reply;
            }
            case "GetEventDays":
                return find("events", "id_event", p.get("id_event")).getJSONArray("days");
            case "getHighlightDetails": {
                JSONObject highlight = find("highlights", "huqid", p.get("huqid"));
                JSONArray pages = highlight.getJSONArray("pages");
                for (int i = 0; i < pages.length(); i++) {
                    reply.put(row("img_src", "images|" + pages.getString(i), "page_no", String.valueOf(i + 1),
                            "hduqid", highlight.getString("huqid") + "-" + (i + 1), "subject", highlight.getString("subject"),
                            "huqid", highlight.getString("huqid")));
                }
                return reply;
            }
            case "GetFeedback_list": {
                JSONObject feedback = find("feedback", "id_companyslot", p.get("id_companyslot"), "id_company", p.get("id_company"), "id_frep", p.get("id_frep"));
                if (feedback != null) {
                    JSONObject meeting = find("meetings", "id_companyslot", p.get("id_companyslot"));
                    JSONObject company = find("companies", "id_company", p.get("id_company"));
                    String text = feedback.getString("feedback_text");
                    reply.put(row("slotday", meeting.getString("slotday"), "slottime", meeting.getString("slottime"),
                            "shortname", company.getString("shortname"), "company_name", company.getString("company_name"),
                            "fund_name", find("fund_reps", "id_frep", p.get("id_frep")).getString("fund_name"),
                            "feedback_text", text.equals("") ? "`" : text));
                }
                return reply;
            }
            case "InsertFeedbackDetails":
                keep("feedback", p, "id_companyslot", "id_company", "id_frep").put("feedback_text", p.get("feedback_text")).put("createdby", p.get("createdby"));
                return reply.put(row("Column1", "1"));
            case "GetEventRooms1":
                keep("attendance", p, "id_event", "id_day", "slot_no", "ctype", "id_company", "id_comprep", "id_fundrep").put("marked", p.get("marked"));
                return reply.put(row("Column1", "1"));
            case "AddDemandMobile":
                keep("demands", p, "id_event", "id_frep", "id_company").put("id_format", p.get("id_format"));
                return reply.put(row("Column1", "1"));
            case "SetCorporateStatus": {
                JSONObject availability = find("availability", "id_compavail", p.get("id_compavail"));
                if (availability == null) {
                    return reply.put(row("Column1", "0"));
                }
                availability.put("id_day", p.get("id_day")).put("status", p.get("cstatus"))
                        .put("st_date", storedTime(p.get("starttime"))).put("end_date", storedTime(p.get("endtime")));
                return reply.put(row("Column1", "1"));
            }
            case "GetMessages": {
                for (JSONObject message : list("messages")) {
                    if (message.getString("to_uuqid").equals(user.getString("uuqid")) && message.getString("from_uuqid").equals(p.get("from_uuqid"))) {
                        reply.put(copy(message, "msg", "msg_dt"));
                    }
                }
                return sortDescending(reply, "msg_dt");
            }
            case "GetMeetingAttendees":
                return attendees(user, p.get("id_event"), page, p.get("agendaType"));
            case "GetMeetingSchedules":
                return schedules(user, p.get("id_event"), page, p.get("agendaType"));
            default:
                return null;
        }
    }

    /** The rows of a schedule page, with the fields the page draws. */
    private JSONArray schedules(JSONObject user, String idEvent, String page, String agendaType) throws Exception {
        JSONArray reply = new JSONArray();
        if (page.equals("highlight")) {
            for (JSONObject highlight : list("highlights")) {
                if (highlight.getString("id_event").equals(idEvent)) {
                    reply.put(row("id_highlight", highlight.getString("huqid"), "huqid", highlight.getString("huqid"), "subject", highlight.getString("subject")));
                }
            }
        } else if (page.equals("notification")) {
            // The newest message from each sender, newest sender first.
            Map<String, JSONObject> last = new HashMap<String, JSONObject>();
            Map<String, Integer> count = new HashMap<String, Integer>();
            for (JSONObject message : list("messages")) {
                String from = message.getString("from_uuqid");
                if (message.getString("to_uuqid").equals(user.getString("uuqid"))) {
                    count.put(from, count.containsKey(from) ? count.get(from) + 1 : 1);
                    if (!last.containsKey(from) || last.get(from).getString("msg_dt").compareTo(message.getString("msg_dt")) < 0) {
                        last.put(from, message);
                    }
                }
            }
            for (JSONObject message : last.values()) {
                String from = message.getString("from_uuqid");
                reply.put(row("from_uuqid", from, "msg_from", find("users", "uuqid", from).getString("name"), "last_msg", message.getString("msg"),
                        "last_msg_dt", message.getString("msg_dt"), "unread_msg_count", String.valueOf(count.get(from))));
            }
            sortDescending(reply, "last_msg_dt");
        } else if (page.equals("Corporate_master")) {
            for (JSONObject availability : list("availability")) {
                if (availability.getString("id_event").equals(idEvent) && (user.getString("id_comp").equals("0") || user.getString("id_comp").equals(availability.getString("id_company")))) {
                    reply.put(copy(availability, "id_compavail", "id_event", "id_company", "status", "st_date", "end_date", "AllocStatus")
                            .put("company_name", find("companies", "id_company", availability.getString("id_company")).getString("company_name")));
                }
            }
        } else if (page.equals("demand_details") && "speaker".equals(agendaType)) {
            // The fund rep's demand for each speaker session (a saved id_format "3" is
            // IsSpeakerSession "1"), and whether the rep is already in the session.
            for (JSONObject meeting : meetings(user, idEvent, "speaker_sessions", "")) {
                JSONObject demand = find("demands", "id_event", idEvent, "id_frep", user.getString("id_frep"), "id_company", meeting.getString("id_company"));
                reply.put(row("id_company", meeting.getString("id_company"), "cr_designation", find("companies", "id_company", meeting.getString("id_company")).getString("company_name"),
                        "meetingwith_name", names(people(meeting, "company_reps", "id_comprep"), "name"),
                        "IsSpeakerSession", demand != null && demand.getString("id_format").equals("3") ? "1" : "0",
                        "IsAllocated", meeting.getJSONArray("fund_reps").toString().contains("\"" + user.getString("id_frep") + "\"") ? "1" : "0"));
            }
        } else if (page.equals("demand_details")) {
            // The fund rep's demand for each company: the saved format, and whether a meeting is
            // already allocated.
            for (JSONObject company : list("companies")) {
                String idCompany = company.getString("id_company");
                JSONObject demand = find("demands", "id_event", idEvent, "id_frep", user.getString("id_frep"), "id_company", idCompany);
                boolean allocated = false;
                for (JSONObject meeting : meetings(user, idEvent, "my_schedule", "")) {
                    allocated |= meeting.getString("id_company").equals(idCompany);
                }
                reply.put(row("id_company", idCompany, "company_name", company.getString("company_name"),
                        "cr_designation", company.getString("company_name"), "meetingwith_name", names(reps(company), "name"),
                        "FormatId", demand == null ? "0" : demand.getString("id_format"), "IsAllocated", allocated && !user.getString("id_frep").equals("0") ? "1" : "0"));
            }
        } else {
            // The meeting pages. Some of the adapter's branches take a started meeting as "1", the
            // others as "true".
            boolean numeric = page.equals("my_schedule") || page.equals("corporate_summaries") || page.equals("client_summaries");
            for (JSONObject meeting : meetings(user, idEvent, page, agendaType)) {
                JSONObject company = find("companies", "id_company", meeting.getString("id_company"));
                List<JSONObject> funds = people(meeting, "fund_reps", "id_frep");
                JSONObject fund = funds.isEmpty() ? new JSONObject() : funds.get(0);
                for (JSONObject each : funds) {
                    fund = each.getString("id_frep").equals(user.getString("id_frep")) ? each : fund;
                }
                List<JSONObject> reps = people(meeting, "company_reps", "id_comprep");
                boolean started = meeting.getString("isstarted").equals("1");
                reply.put(copy(meeting, "id_companyslot", "id_event", "id_day", "slot_no", "slotday", "slottime", "roomname", "id_format", "format_name", "id_company")
                        .put("id", meeting.getString("id_companyslot")).put("company_name", company.getString("company_name"))
                        .put("id_meetingwith", company.getString("id_company")).put("meetingwith_name", company.getString("company_name"))
                        .put("comprep_name", names(reps, "name")).put("designation", names(reps, "designation")).put("cr_designation", names(reps, "designation"))
                        .put("id_frep", fund.optString("id_frep", "0")).put("frep_name", fund.optString("name")).put("frep_shortname", fund.optString("shortname"))
                        .put("frep_mobile", fund.optString("mobile")).put("frep_email", fund.optString("email")).put("repname", fund.optString("name"))
                        .put("meeting_attendees_name", names(funds, "name"))
                        .put("isstarted", numeric ? (started ? "1" : "0") : String.valueOf(started)).put("IsSpeakerSession", meeting.getString("speaker")));
            }
        }
        return reply;
    }

    /**
     * The attendee entries of the page's meetings: "attendee" entries name the fund reps (as
     * "fund!#rep" on the pages that split them), "company" and "fund" entries carry the attendance
     * marks kept from GetEventRooms1.
     */
    private JSONArray attendees(JSONObject user, String idEvent, String page, String agendaType) throws Exception {
        JSONArray reply = new JSONArray();
        boolean split = page.equals("company") || page.equals("corporate_summaries") || (page.equals("my_schedule") && !user.getString("id_comp").equals("0"));
        for (JSONObject meeting : meetings(user, idEvent, page, agendaType)) {
            JSONObject company = find("companies", "id_company", meeting.getString("id_company"));
            JSONObject slot = copy(meeting, "slottime", "format_name", "roomname", "id_company").put("company_name", company.getString("company_name"));
            for (JSONObject fund : people(meeting, "fund_reps", "id_frep")) {
                reply.put(new JSONObject(slot.toString()).put("type", "attendee").put("name", split ? fund.getString("shortname") + "!#" + fund.getString("name") : fund.getString("name")));
                JSONObject mark = find("attendance", "id_event", idEvent, "id_day", meeting.getString("id_day"), "slot_no", meeting.getString("slot_no"),
                        "ctype", "fund", "id_company", company.getString("id_company"), "id_fundrep", fund.getString("id_frep"));
                reply.put(new JSONObject(slot.toString()).put("type", "fund").put("name", fund.getString("fund_name") + "#/" + fund.getString("name"))
                        .put("id_frep", fund.getString("id_frep")).put("marked", String.valueOf(mark != null && mark.getString("marked").equals("1"))));
            }
            for (JSONObject rep : people(meeting, "company_reps", "id_comprep")) {
                JSONObject mark = find("attendance", "id_event", idEvent, "id_day", meeting.getString("id_day"), "slot_no", meeting.getString("slot_no"),
                        "ctype", "company", "id_company", company.getString("id_company"), "id_comprep", rep.getString("id_comprep"));
                reply.put(new JSONObject(slot.toString()).put("type", "company").put("name", rep.getString("name"))
                        .put("id_comprep", rep.getString("id_comprep")).put("marked", String.valueOf(mark != null && mark.getString("marked").equals("1"))));
            }
        }
        return reply;
    }

    /**
     * The event's meetings that the page shows the user: speaker sessions on the speaker pages,
     * else the meetings of the user's fund rep or company, or every meeting for other users.
     */
    private List<JSONObject> meetings(JSONObject user, String idEvent, String page, String agendaType) throws Exception {
        boolean speakerPage = page.equals("speaker_sessions") || (page.equals("send_agenda") && "speaker".equals(agendaType));
        List<JSONObject> meetings = new ArrayList<JSONObject>();
        for (JSONObject meeting : list("meetings")) {
            boolean speaker = meeting.getString("speaker").equals("1");
            boolean fundRep = meeting.getJSONArray("fund_reps").toString().contains("\"" + user.getString("id_frep") + "\"");
            if (meeting.getString("id_event").equals(idEvent) && speaker == speakerPage && (speaker
                    || ((user.getString("id_frep").equals("0") || fundRep) && (user.getString("id_comp").equals("0") || user.getString("id_comp").equals(meeting.getString("id_company")))))) {
                meetings.add(meeting);
            }
        }
        return meetings;
    }

    /** The people a meeting lists by id under field, looked up in the table of that name. */
    private List<JSONObject> people(JSONObject meeting, String field, String idKey) throws Exception {
        List<JSONObject> people = new ArrayList<JSONObject>();
        JSONArray ids = meeting.getJSONArray(field);
        for (int i = 0; i < ids.length(); i++) {
            people.add(find(field, idKey, ids.getString(i)));
        }
        return people;
    }

    private List<JSONObject> reps(JSONObject company) throws Exception {
        List<JSONObject> reps = new ArrayList<JSONObject>();
        for (JSONObject rep : list("company_reps")) {
            if (rep.getString("id_company").equals(company.getString("id_company"))) {
                reps.add(rep);
            }
        }
        return reps;
    }

    /** The values of the field, joined with ", ". */
    private static String names(List<JSONObject> people, String field) throws Exception {
        StringBuilder names = new StringBuilder();
        for (JSONObject person : people) {
            names.append(names.length() == 0 ? "" : ", ").append(person.getString(field));
        }
        return names.toString();
    }

    /** "dd MMM yyyy HH:mm" as the app sends it, stored as "yyyy-MM-dd HH:mm:ss". */
    private static String storedTime(String time) throws Exception {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new SimpleDateFormat("dd MMM yyyy HH:mm", Locale.US).parse(time));
    }

    private List<JSONObject> list(String table) throws Exception {
        List<JSONObject> rows = new ArrayList<JSONObject>();
        JSONArray array = data.getJSONArray(table);
        for (int i = 0; i < array.length(); i++) {
            rows.add(array.getJSONObject(i));
        }
        return rows;
    }

    /** The first row of the table whose fields hold the given key and value pairs, or null. */
    private JSONObject find(String table, String... keyValues) throws Exception {
        for (JSONObject row : list(table)) {
            boolean match = true;
            for (int i = 0; i < keyValues.length; i += 2) {
                match &= row.optString(keyValues[i]).equals(keyValues[i + 1]);
            }
            if (match) {
                return row;
            }
        }
        return null;
    }

    /** The row of the table with the request's values of the keys, added when there is none. */
    private JSONObject keep(String table, Map<String, String> p, String... keys) throws Exception {
        String[] keyValues = new String[keys.length * 2];
        for (int i = 0; i < keys.length; i++) {
            keyValues[2 * i] = keys[i];
            keyValues[2 * i + 1] = p.get(keys[i]);
        }
        JSONObject row = find(table, keyValues);
        if (row == null) {
            row = row((Object[]) keyValues);
            // Writes change only the in-memory data; seed.json is never written, so each start
            // begins from the seed again.
            data.getJSONArray(table).put(row);
        }
        return row;
    }

    private static JSONObject row(Object... keyValues) throws Exception {
        JSONObject row = new JSONObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            row.put((String) keyValues[i], keyValues[i + 1]);
        }
        return row;
    }

    private static JSONObject copy(JSONObject from, String... keys) throws Exception {
        JSONObject row = new JSONObject();
        for (String key : keys) {
            row.put(key, from.get(key));
        }
        return row;
    }

    private static JSONArray sortDescending(JSONArray rows, final String key) throws Exception {
        List<JSONObject> sorted = new ArrayList<JSONObject>();
        for (int i = 0; i < rows.length(); i++) {
            sorted.add(rows.getJSONObject(i));
        }
        sorted.sort((a, b) -> b.optString(key).compareTo(a.optString(key)));
        for (int i = 0; i < sorted.size(); i++) {
            rows.put(i, sorted.get(i));
        }
        return rows;
    }
}
