package auditor.sytaro.wellpark;

import org.subethamail.smtp.auth.EasyAuthenticationHandlerFactory;
import org.subethamail.smtp.auth.LoginFailedException;
import org.subethamail.smtp.helper.SimpleMessageListener;
import org.subethamail.smtp.server.SMTPServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.security.KeyStore;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import jakarta.mail.MessagingException;
import jakarta.mail.Session;
import jakarta.mail.internet.MimeMessage;

/**
 * An SMTP server on loopback for the tests, that takes mail only after STARTTLS. Its certificate, for
 * smtp.mail.example and 127.0.0.1, is made once with keytool in target/; this JVM's default TLS context trusts it,
 * as the device trusts a real server's. Each message is kept once for each recipient.
 */
public final class MailServer {
    /**
     * Kept between runs, so keytool runs only when this file is absent.
     */
    private static final File KEYSTORE = new File("target/test-mail.p12");
    private static final char[] PASSWORD = "changeit".toCharArray();
    /**
     * Built once by the synchronized tls() and shared by every server in this JVM.
     */
    private static SSLContext tls;
    /**
     * Written on the server's connection threads while the test thread reads it, hence a
     * copy-on-write list.
     */
    private final List<MimeMessage> received = new CopyOnWriteArrayList<>();
    private final SMTPServer server;

    /** Takes any login: it offers none. */
    public static MailServer start(int port) throws Exception {
        return new MailServer(port, null, null);
    }

    /** Takes only this login and password: any other is refused with 535. */
    public static MailServer start(int port, String user, String password) throws Exception {
        return new MailServer(port, user, password);
    }

    private MailServer(int port, String user, String password) throws Exception {
        // Bound to loopback only; requireTLS refuses mail until the client has switched to TLS.
        SMTPServer.Builder builder = SMTPServer.port(port).bindAddress(InetAddress.getByName("127.0.0.1"))
                .hostName("smtp.mail.example").requireTLS().startTlsSocketFactory(tls())
                .simpleMessageListener(new SimpleMessageListener() {
                    // Every recipient is accepted, and deliver runs once per recipient, so a
                    // message to two recipients is stored twice.
                    public boolean accept(String from, String recipient) {
                        return true;
                    }

                    public void deliver(String from, String recipient, InputStream data) throws IOException {
                        try {
                            // The stream is parsed into a MimeMessage right away; a parse failure
                            // is rethrown as IOException.
                            received.add(new MimeMessage(Session.getInstance(new Properties()), data));
                        } catch (MessagingException e) {
                            throw new IOException(e);
                        }
                    }
                });
        // Authentication is required only when a user was given; any other pair throws
        // LoginFailedException, which the server answers with 535.
        if (user != null) {
            builder.requireAuth().authenticationHandlerFactory(new EasyAuthenticationHandlerFactory((u, p, context) -> {
                if (!user.equals(u) || !password.equals(p))
                    throw new LoginFailedException();
            }));
        }
        server = builder.build();
        server.start();
    }

    private static synchronized SSLContext tls() throws Exception {
        if (tls == null) {
            if (!KEYSTORE.exists()) {
                // Uses the keytool of the running JDK and shares its output; a non-zero exit stops
                // the setup with an IOException.
                Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                        "-keystore", KEYSTORE.getPath(), "-storetype", "PKCS12", "-storepass", new String(PASSWORD),
                        "-alias", "mail", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                        "-dname", "CN=smtp.mail.example", "-ext", "SAN=dns:smtp.mail.example,ip:127.0.0.1")
                        .inheritIO().start();
                if (keytool.waitFor() != 0)
                    throw new IOException("keytool failed");
            }
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(KEYSTORE)) {
                keys.load(in, PASSWORD);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, PASSWORD);
            // The trust store holds only the server's own certificate, so the default context
            // trusts this server alone.
            KeyStore trusted = KeyStore.getInstance("PKCS12");
            trusted.load(null, null);
            trusted.setCertificateEntry("mail", keys.getCertificate("mail"));
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(trusted);
            tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
            // Replaces the JVM-wide default, which is what lets clients using the default context
            // accept the self-made certificate.
            SSLContext.setDefault(tls);
        }
        return tls;
    }

    public MimeMessage[] getReceivedMessages() {
        // A snapshot array; messages that arrive later do not appear in it.
        return received.toArray(new MimeMessage[0]);
    }

    public void stop() {
        server.stop();
    }
}
