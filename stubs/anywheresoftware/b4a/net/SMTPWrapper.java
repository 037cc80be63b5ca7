// Stand-in for the B4A Net library's SMTP object (anywheresoftware.b4a.net.SMTPWrapper), written from this
// project's callers: main, funcoes, sytaro.core.sftfuncoes. Sends over Angus Mail (jakarta.mail).
package anywheresoftware.b4a.net;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import jakarta.mail.Message;
import jakarta.mail.Session;
import jakarta.mail.Transport;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeBodyPart;
import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;

import java.util.ArrayList;
import java.util.Properties;

public class SMTPWrapper {
    private String server;
    private int port;
    private String user;
    private String password;
    private String eventName;
    private boolean useSSL;
    private boolean startTLS;
    private List to;
    private List cc;
    private List bcc;
    private String subject;
    private String body;
    private boolean htmlBody;
    private final java.util.List<java.io.File> attachments = new ArrayList<java.io.File>();

    /** Sets the account and starts a new, empty message. */
    public void Initialize(String server, int port, String user, String password, String eventName) {
        this.server = server;
        this.port = port;
        this.user = user;
        this.password = password;
        this.eventName = eventName;
        useSSL = false;
        startTLS = false;
        to = newList();
        cc = newList();
        bcc = newList();
        subject = "";
        body = "";
        htmlBody = false;
        attachments.clear();
    }

    private static List newList() {
        List list = new List();
        list.Initialize();
        return list;
    }

    /** true: SMTPS (TLS from the start); false: plain SMTP. */
    public void setUseSSL(boolean value) {
        useSSL = value;
    }

    /** true: plain SMTP that must switch to TLS (STARTTLS) before it logs in and sends. */
    public void setStartTLSMode(boolean value) {
        startTLS = value;
    }

    public List getTo() {
        return to;
    }

    public List getCC() {
        return cc;
    }

    public List getBCC() {
        return bcc;
    }

    public void setSubject(String value) {
        subject = value;
    }

    public void setBody(String value) {
        body = value;
    }

    public void setHtmlBody(boolean value) {
        htmlBody = value;
    }

    public void AddAttachment(String dir, String file) {
        attachments.add(new java.io.File(dir, file));
    }

    /**
     * Sends the message as it is now on a background thread, then raises eventname_MessageSent(success) on ba.
     * The recipient lists and attachments are cleared, so the object can be filled again at once.
     */
    public void Send(final BA ba) {
        final String server = this.server, user = this.user, password = this.password, subject = this.subject, body = this.body;
        final int port = this.port;
        final boolean useSSL = this.useSSL, startTLS = this.startTLS, htmlBody = this.htmlBody;
        final String event = eventName.toLowerCase(BA.cul) + "_messagesent";
        final java.util.List<Object> to = new ArrayList<Object>(this.to.getObject());
        final java.util.List<Object> cc = new ArrayList<Object>(this.cc.getObject());
        final java.util.List<Object> bcc = new ArrayList<Object>(this.bcc.getObject());
        final java.util.List<java.io.File> files = new ArrayList<java.io.File>(attachments);
        this.to.Clear();
        this.cc.Clear();
        this.bcc.Clear();
        attachments.clear();
        new Thread(new Runnable() {
            public void run() {
                boolean success;
                try {
                    String protocol = useSSL ? "smtps" : "smtp";
                    Properties props = new Properties();
                    if (startTLS) {
                        props.put("mail.smtp.starttls.enable", "true");
                        props.put("mail.smtp.starttls.required", "true");
                    }
                    Session session = Session.getInstance(props);
                    MimeMessage msg = new MimeMessage(session);
                    msg.setFrom(new InternetAddress(user));
                    addRecipients(msg, Message.RecipientType.TO, to);
                    addRecipients(msg, Message.RecipientType.CC, cc);
                    addRecipients(msg, Message.RecipientType.BCC, bcc);
                    msg.setSubject(subject, "UTF-8");
                    String subtype = htmlBody ? "html" : "plain";
                    if (files.isEmpty()) {
                        msg.setText(body, "UTF-8", subtype);
                    } else {
                        MimeMultipart multipart = new MimeMultipart();
                        MimeBodyPart text = new MimeBodyPart();
                        text.setText(body, "UTF-8", subtype);
                        multipart.addBodyPart(text);
                        for (java.io.File f : files) {
                            MimeBodyPart part = new MimeBodyPart();
                            part.attachFile(f);
                            multipart.addBodyPart(part);
                        }
                        msg.setContent(multipart);
                    }
                    msg.saveChanges();
                    // Logs in with user/password only if the server offers AUTH.
                    try (Transport transport = session.getTransport(protocol)) {
                        transport.connect(server, port, user, password);
                        transport.sendMessage(msg, msg.getAllRecipients());
                    }
                    success = true;
                } catch (Exception e) {
                    ba.setLastException(e);
                    success = false;
                }
                ba.raiseEventFromDifferentThread(SMTPWrapper.this, event, success);
            }
        }).start();
    }

    /** Each entry may hold one address or a comma-separated list. */
    private static void addRecipients(MimeMessage msg, Message.RecipientType type, java.util.List<Object> addresses) throws Exception {
        for (Object a : addresses)
            msg.addRecipients(type, InternetAddress.parse(String.valueOf(a)));
    }
}
