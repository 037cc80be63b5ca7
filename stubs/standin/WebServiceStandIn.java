// Stands in for the company's SOAP web service, on loopback, for runs and tests.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.helpers.DefaultHandler;

/**
 * A small HTTP server on 127.0.0.1 that answers the app's SOAP 1.2 requests (/ws1/service1.asmx)
 * and its user release link (/ws1/LiberacaoRegistro.aspx) from an in-memory
 * store: units, checklist questions, mail settings, users, pending registrations, and what the
 * app sent (checklist items and photos). The store's collections are public and thread-safe.
 */
public final class WebServiceStandIn {

    public static final class Unit {
        public final int erpCode;
        public final String code;
        public final String name;

        public Unit(int erpCode, String code, String name) {
            this.erpCode = erpCode;
            this.code = code;
            this.name = name;
        }
    }

    /** A checklist question; type 0 = yes/no/n.a. switches, 1 = pick one of the options. */
    public static final class Question {
        public final int id;
        public final String checklist;
        public final String title;
        public final String explanation;
        public final int type;
        public final String defaultAnswer;
        public final String help;
        public final List<String> options;

        public Question(int id, String checklist, String title, String explanation, int type,
                String defaultAnswer, String help, String... options) {
            this.id = id;
            this.checklist = checklist;
            this.title = title;
            this.explanation = explanation;
            this.type = type;
            this.defaultAnswer = defaultAnswer;
            this.help = help;
            this.options = new CopyOnWriteArrayList<>(options);
        }
    }

    public static final class User {
        public final String name;
        public final String login;
        public final String email;
        public final String password;
        /** USU_IN_MOSTRA_CONFIG, _EXCLUI_USUARIO, _CHECKLIST, _REZAA and _REZAA2. */
        public final int showConfig, deleteUsers, checklist, rezaa, rezaa2;

        public User(String name, String login, String email, String password) {
            this(name, login, email, password, 1, 1, 1, 1, 1);
        }

        public User(String name, String login, String email, String password,
                int showConfig, int deleteUsers, int checklist, int rezaa, int rezaa2) {
            this.name = name;
            this.login = login;
            this.email = email;
            this.password = password;
            this.showConfig = showConfig;
            this.deleteUsers = deleteUsers;
            this.checklist = checklist;
            this.rezaa = rezaa;
            this.rezaa2 = rezaa2;
        }
    }

    public static final class Registration {
        public final String serial, idMobile, name, login, email, password, client, key;

        public Registration(String serial, String idMobile, String name, String login,
                String email, String password, String client, String key) {
            this.serial = serial;
            this.idMobile = idMobile;
            this.name = name;
            this.login = login;
            this.email = email;
            this.password = password;
            this.client = client;
            this.key = key;
        }
    }

    /** One PROC_INSERT_ITEM_REZAA command of an uploaded checklist. */
    public static final class ChecklistItem {
        public final String idMobile, checklistCode, date, unit, login, question, title,
                explanation, answerType, note;

        public ChecklistItem(String[] v) {
            idMobile = v[0];
            checklistCode = v[1];
            date = v[2];
            unit = v[3];
            login = v[4];
            question = v[5];
            title = v[6];
            explanation = v[7];
            answerType = v[8];
            note = v[9];
        }
    }

    public static final class Photo {
        public final String fileName, checklistCode, unitCode, questionCode;
        public final byte[] bytes;

        public Photo(String fileName, String checklistCode, String unitCode, String questionCode,
                byte[] bytes) {
            this.fileName = fileName;
            this.checklistCode = checklistCode;
            this.unitCode = unitCode;
            this.questionCode = questionCode;
            this.bytes = bytes;
        }
    }

    private static final String SOAP_NS = "http://www.w3.org/2003/05/soap-envelope";
    private static final String COMMAND = "EXEC PROC_INSERT_ITEM_REZAA";
    /** Commands are joined by "*#". */
    private static final Pattern COMMAND_SPLIT = Pattern.compile("\\*#");
    /** A SQL string literal, its quotes doubled inside. */
    private static final String LITERAL = "'((?:[^']|'')*)'";
    private static final Pattern COMMAND_BODY = Pattern.compile(
            "\\s*" + COMMAND + " (" + LITERAL + "(?:\\s*,\\s*" + LITERAL + ")*)\\s*", Pattern.DOTALL);
    private static final Pattern LITERAL_PATTERN = Pattern.compile(LITERAL);

    public final List<Unit> units = new CopyOnWriteArrayList<>();
    public final List<Question> questions = new CopyOnWriteArrayList<>();
    public final Map<String, String> config = Collections.synchronizedMap(new LinkedHashMap<>());
    public final Map<String, User> users = new ConcurrentHashMap<>();
    public final Map<String, Registration> pending = new ConcurrentHashMap<>();
    public final List<ChecklistItem> items = new CopyOnWriteArrayList<>();
    public final List<Photo> photos = new CopyOnWriteArrayList<>();

    private final AtomicInteger nextSerial = new AtomicInteger(1001);
    private HttpServer server;

    private WebServiceStandIn() {
        seed();
    }

    /** Binds 127.0.0.1 on a free port and starts serving. */
    public static WebServiceStandIn start() throws IOException {
        WebServiceStandIn standIn = new WebServiceStandIn();
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/ws1/service1.asmx", standIn::serveSoap);
        server.createContext("/ws1/LiberacaoRegistro.aspx", standIn::serveRelease);
        server.start();
        standIn.server = server;
        return standIn;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/ws1/service1.asmx";
    }

    public void stop() {
        server.stop(0);
    }

    /** Adds a released user (all permission flags 1). */
    public User addUser(String name, String login, String email, String password) {
        User user = new User(name, login, email, password);
        users.put(login, user);
        return user;
    }

    private void seed() {
        units.add(new Unit(1, "0001", "SÃO VICENTE"));
        units.add(new Unit(2, "0002", "PRAIA GRANDE"));
        units.add(new Unit(3, "0003", "SANTOS"));
        questions.add(new Question(100, "REZAA", "Estética e Limpeza",
                "A unidade está limpa e bem apresentada?", 0, "SIM", "Observe piso e vidros."));
        questions.add(new Question(101, "REZAA", "Zelo e Manutenção",
                "Os equipamentos estão conservados e funcionando?", 0, "SIM", "Teste as máquinas."));
        questions.add(new Question(102, "REZAA", "Atendimento ao Cliente",
                "Como foi o atendimento ao cliente?", 1, "BOM", "Avalie a cordialidade.",
                "Ótimo", "Bom", "Ruim"));
        questions.add(new Question(103, "REZAA2", "Estética e Limpeza",
                "A fachada está limpa?", 0, "SIM", "Observe a entrada."));
        questions.add(new Question(104, "REZAA2", "Atendimento ao Cliente",
                "O cliente foi bem atendido?", 0, "SIM", "Observe o balcão."));
        for (String suffix : new String[] {"", "_CHECKLIST"}) {
            config.put("SMTP" + suffix, "127.0.0.1");
            config.put("PORTA" + suffix, "3025");
            config.put("REMETENTE" + suffix, "auditor@empresa.example");
            config.put("SENHA" + suffix, "segredo");
            config.put("DESTINATARIO" + suffix, "gestor@empresa.example");
            config.put("COPIA" + suffix, "copia@empresa.example");
            config.put("COPIAOCULTA" + suffix, "");
        }
        config.put("COMPACTACAO", "1");
    }

    // ---- SOAP endpoint ----

    private void serveSoap(HttpExchange exchange) throws IOException {
        int status = 200;
        String xml;
        try (InputStream body = exchange.getRequestBody()) {
            Element op = operationOf(body);
            String name = op.getLocalName();
            String reply = answer(name, childTexts(op));
            if (reply == null) {
                throw new IllegalArgumentException("unknown operation " + name);
            }
            xml = envelope("<" + name + "Response xmlns=\"http://tempuri.org/\">" + reply
                    + "</" + name + "Response>");
        } catch (Exception e) {
            status = 500;
            xml = fault(String.valueOf(e.getMessage()));
        }
        send(exchange, status, "application/soap+xml; charset=utf-8", xml);
    }

    /** The reply's child elements for an operation, or null when the operation is unknown. */
    private String answer(String operation, Map<String, String> in) {
        return switch (operation) {
            case "ConsultaID" -> element("LICENCA", "RECUSADA");
            case "ValidaLogin" -> element("VALIDALOGIN", loginTaken(param(in, "login")) ? "1" : "0");
            case "PreCadastro" -> element("REGISTRO", register(in));
            case "Atualizacao" -> updateReply();
            case "EnviaCheckList" ->
                    element("ATUALIZACAO", receiveChecklist(in.get("lista")) ? "ATUALIZADO" : "ERRO");
            case "RecebeImagem" -> element("RecebeImagemResult", receivePhoto(in));
            default -> null;
        };
    }

    private static Element operationOf(InputStream body) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        DocumentBuilder builder = factory.newDocumentBuilder();
        builder.setErrorHandler(new DefaultHandler()); // throws on fatal errors, prints nothing
        Node soapBody = builder.parse(body).getElementsByTagNameNS(SOAP_NS, "Body").item(0);
        Element op = soapBody == null ? null : firstElement(soapBody);
        if (op == null) {
            throw new IllegalArgumentException("not a SOAP 1.2 request");
        }
        return op;
    }

    private static Element firstElement(Node parent) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                return (Element) n;
            }
        }
        return null;
    }

    private static Map<String, String> childTexts(Element op) {
        Map<String, String> texts = new HashMap<>();
        for (Node n = op.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                texts.put(n.getLocalName(), n.getTextContent());
            }
        }
        return texts;
    }

    private static String param(Map<String, String> in, String name) {
        String value = in.get(name);
        if (value == null) {
            throw new IllegalArgumentException("missing " + name);
        }
        return value;
    }

    // ---- operations ----

    private boolean loginTaken(String login) {
        return users.values().stream().anyMatch(u -> u.login.equalsIgnoreCase(login))
                || pending.values().stream().anyMatch(r -> r.login.equalsIgnoreCase(login));
    }

    private String register(Map<String, String> in) {
        String serial = String.valueOf(nextSerial.getAndIncrement());
        pending.put(serial, new Registration(serial, param(in, "idMobile"), param(in, "nomeUsuario"),
                param(in, "login"), param(in, "email"), param(in, "senha"), param(in, "cliente"),
                param(in, "chave")));
        return serial;
    }

    /** Parses and stores every command of the list; nothing is stored if any command is bad. */
    private boolean receiveChecklist(String list) {
        if (list == null || list.isBlank()) {
            return false;
        }
        List<ChecklistItem> parsed = new ArrayList<>();
        for (String command : COMMAND_SPLIT.split(list)) {
            Matcher m = COMMAND_BODY.matcher(command);
            if (!m.matches()) {
                return false;
            }
            List<String> values = new ArrayList<>();
            for (Matcher literal = LITERAL_PATTERN.matcher(m.group(1)); literal.find(); ) {
                values.add(literal.group(1).replace("''", "'"));
            }
            if (values.size() != 10) {
                return false;
            }
            parsed.add(new ChecklistItem(values.toArray(new String[0])));
        }
        items.addAll(parsed);
        return true;
    }

    private String receivePhoto(Map<String, String> in) {
        byte[] bytes = Base64.getMimeDecoder().decode(param(in, "f"));
        photos.add(new Photo(param(in, "fileName"), param(in, "cdCheckList"),
                param(in, "cdUnidade"), param(in, "CdPergunta"), bytes));
        return "OK";
    }

    private String updateReply() {
        List<String> scripts = updateScripts();
        StringBuilder reply = new StringBuilder(element("ATUALIZACAO", String.valueOf(scripts.size())));
        for (String script : scripts) {
            reply.append(element("ATUALIZACAO", script));
        }
        for (User u : users.values()) {
            reply.append(element("USUARIOS",
                    "DELETE FROM T_USUARIO WHERE USU_NM_LOGIN = " + sql(u.login)));
            reply.append(element("USUARIOS", "INSERT INTO T_USUARIO (USU_NM_USUARIO, USU_NM_LOGIN, "
                    + "USU_NM_EMAIL, USU_NM_SENHA, USU_IN_MOSTRA_CONFIG, USU_IN_EXCLUI_USUARIO, "
                    + "USU_IN_CHECKLIST, USU_IN_REZAA, USU_IN_REZAA2) VALUES " + values(u.name, u.login,
                    u.email, u.password, u.showConfig, u.deleteUsers, u.checklist, u.rezaa, u.rezaa2)));
        }
        return reply.toString();
    }

    /** One SQLite statement per entry: units, questions with their options, mail settings. */
    private List<String> updateScripts() {
        List<String> scripts = new ArrayList<>();
        for (Unit unit : units) {
            scripts.add("DELETE FROM T_UNIDADE WHERE UND_NM_UNIDADE = " + sql(unit.code));
            scripts.add("INSERT INTO T_UNIDADE (UND_CD_UNIDADE_ERP, UND_NM_UNIDADE, UND_NM_APELIDO) "
                    + "VALUES " + values(unit.erpCode, unit.code, unit.name));
        }
        List<Question> all = new ArrayList<>(questions);
        for (int i = 0; i < all.size(); i++) {
            Question q = all.get(i);
            long code = sameChecklist(all, i, 0, i + 1);
            int last = sameChecklist(all, i, i + 1, all.size()) == 0 ? 1 : 0;
            scripts.add("INSERT OR REPLACE INTO T_CHECK_LIST (CHK_CD_ID, CHK_NR_CODIGO, CHK_NM_TITULO, "
                    + "CHK_NM_EXPLICACAO, CHK_IN_TIPO, CHK_IN_OBSERVACAO, CHK_DT_GRAVACAO_TEXT, "
                    + "CHK_IN_ULTIMA, CHK_NM_RESPOSTA_PADRAO, CHK_NM_AJUDA, CHK_NM_CHECKLIST) VALUES "
                    + values(q.id, code, q.title, q.explanation, q.type, 1, 1, last, q.defaultAnswer,
                            q.help, q.checklist));
            for (int p = 1; p <= q.options.size(); p++) {
                scripts.add("DELETE FROM T_CHECK_LIST_ITEM WHERE CHK_CD_CHECK_LIST = " + q.id
                        + " AND CHK_NR_POSICAO = " + p);
                scripts.add("INSERT INTO T_CHECK_LIST_ITEM (CHK_CD_CHECK_LIST, CHK_NR_POSICAO, "
                        + "CHK_NM_OPCAO) VALUES " + values(q.id, p, q.options.get(p - 1)));
            }
        }
        String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        for (Map.Entry<String, String> setting : configSnapshot().entrySet()) {
            scripts.add("DELETE FROM T_CONFIG WHERE CON_NM_CHAVE = " + sql(setting.getKey()));
            scripts.add("INSERT INTO T_CONFIG (CON_NM_CHAVE, CON_NM_VALOR, CON_DT_GRAVACAO) VALUES "
                    + values(setting.getKey(), setting.getValue(), now));
        }
        return scripts;
    }

    /** How many questions of the same checklist as all[i] are in all[from, to). */
    private static long sameChecklist(List<Question> all, int i, int from, int to) {
        return all.subList(from, to).stream()
                .filter(q -> q.checklist.equals(all.get(i).checklist)).count();
    }

    private Map<String, String> configSnapshot() {
        synchronized (config) {
            return new LinkedHashMap<>(config);
        }
    }

    // ---- release link ----

    /** GET ?Registro=..&Cliente=..&Chave=..: a matching pending registration becomes a user. */
    private void serveRelease(HttpExchange exchange) throws IOException {
        exchange.getRequestBody().close();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        Registration r = pending.get(query.getOrDefault("Registro", ""));
        boolean matches = "GET".equals(exchange.getRequestMethod()) && r != null
                && r.client.equals(query.get("Cliente")) && r.key.equals(query.get("Chave"));
        if (matches && pending.remove(r.serial, r)) {
            users.put(r.login, new User(r.name, r.login, r.email, r.password));
            send(exchange, 200, "text/plain; charset=utf-8", "Usuário liberado");
        } else {
            send(exchange, 404, "text/plain; charset=utf-8", "Registro não encontrado");
        }
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> values = new HashMap<>();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] kv = Arrays.copyOf(pair.split("=", 2), 2);
            values.put(decode(kv[0]), decode(kv[1] == null ? "" : kv[1]));
        }
        return values;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    // ---- output ----

    private static void send(HttpExchange exchange, int status, String contentType, String text)
            throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String envelope(String body) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<soap12:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" "
                + "xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap12=\"" + SOAP_NS + "\">"
                + "<soap12:Body>" + body + "</soap12:Body></soap12:Envelope>";
    }

    private static String fault(String reason) {
        return envelope("<soap12:Fault><soap12:Code><soap12:Value>soap12:Sender</soap12:Value>"
                + "</soap12:Code><soap12:Reason><soap12:Text xml:lang=\"en\">"
                + xml("Unsupported request: " + reason)
                + "</soap12:Text></soap12:Reason></soap12:Fault>");
    }

    private static String element(String name, String text) {
        return "<" + name + ">" + xml(text) + "</" + name + ">";
    }

    private static String xml(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** "(v1, v2, ...)": numbers as they are, strings as SQL literals. */
    private static String values(Object... values) {
        StringJoiner list = new StringJoiner(", ", "(", ")");
        for (Object value : values) {
            list.add(value instanceof Number ? value.toString() : sql((String) value));
        }
        return list.toString();
    }

    /** A SQL string literal with quotes doubled. */
    private static String sql(String value) {
        return value == null ? "NULL" : "'" + value.replace("'", "''") + "'";
    }
}
