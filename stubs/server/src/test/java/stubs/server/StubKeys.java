package stubs.server;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in server's TLS key (test/development only, not a real certificate).
 *
 * <p>Makes, with the JDK's keytool, a self-signed key whose SAN lists every host name of
 * {@code stubs/hosts} (and ip:127.0.0.1), into {@code target/stub-keystore.p12}, and a trust store
 * holding only its certificate, {@code target/stub-truststore.p12} (password {@value #PASSWORD},
 * certificates stored unencrypted so the password is not even needed to read it). They are remade
 * when missing or older than {@code stubs/hosts}.
 *
 * <p>JDK only, so it can also run alone before the tests, from the project root:
 * {@code java stubs/server/src/test/java/stubs/server/StubKeys.java}
 *
 * <p>Paths can be moved with -Dstub.hosts, -Dstub.keystore, -Dstub.truststore.
 */
public final class StubKeys {
    public static final String PASSWORD = "changeit";
    public static final String ALIAS = "stub";

    private StubKeys() {
    }

    public static Path hostsFile() {
        return Paths.get(System.getProperty("stub.hosts", "stubs/hosts"));
    }

    public static Path keyStore() {
        return Paths.get(System.getProperty("stub.keystore", "target/stub-keystore.p12"));
    }

    public static Path trustStore() {
        return Paths.get(System.getProperty("stub.truststore", "target/stub-truststore.p12"));
    }

    /** Host names of the hosts file (lower case, in file order, no duplicates). */
    public static List<String> hostNames(Path hosts) throws IOException {
        Set<String> names = new LinkedHashSet<>();
        for (String line : Files.readAllLines(hosts, StandardCharsets.UTF_8)) {
            int hash = line.indexOf('#');
            if (hash >= 0) line = line.substring(0, hash);
            String[] parts = line.trim().split("\\s+");
            for (int i = 1; i < parts.length; i++) {
                if (!parts[i].isEmpty()) names.add(parts[i].toLowerCase());
            }
        }
        return new ArrayList<>(names);
    }

    /** Makes the key and trust store if missing or older than the hosts file. */
    public static synchronized void ensure() throws IOException, InterruptedException {
        Path hosts = hostsFile();
        Path ks = keyStore().toAbsolutePath();
        Path ts = trustStore().toAbsolutePath();
        if (fresh(ks, ts, hosts)) return;
        Files.createDirectories(ks.getParent());
        Files.createDirectories(ts.getParent());
        // Several JVMs (test forks, a start command) may race: one makes the keys, others wait.
        Path lockFile = ks.resolveSibling("stub-keys.lock");
        try (FileChannel ch = new RandomAccessFile(lockFile.toFile(), "rw").getChannel();
             FileLock ignored = ch.lock()) {
            if (fresh(ks, ts, hosts)) return;
            make(hostNames(hosts), ks, ts);
        }
    }

    private static boolean fresh(Path ks, Path ts, Path hosts) throws IOException {
        if (!Files.exists(ks) || !Files.exists(ts)) return false;
        if (!Files.exists(hosts)) return true;
        long h = Files.getLastModifiedTime(hosts).toMillis();
        return Files.getLastModifiedTime(ks).toMillis() >= h && Files.getLastModifiedTime(ts).toMillis() >= h;
    }

    private static void make(List<String> hostNames, Path ks, Path ts) throws IOException, InterruptedException {
        StringBuilder san = new StringBuilder("SAN=");
        for (String h : hostNames) san.append("dns:").append(h).append(',');
        san.append("ip:127.0.0.1");
        Path dir = Files.createTempDirectory(ks.getParent(), "stub-keys");
        try {
            Path tmpKs = dir.resolve("ks.p12");
            Path tmpTs = dir.resolve("ts.p12");
            Path cert = dir.resolve("stub.pem");
            keytool("-genkeypair", "-alias", ALIAS, "-keyalg", "RSA", "-keysize", "2048",
                    "-validity", "3650", "-dname", "CN=stand-in server,O=stubs",
                    "-ext", san.toString(),
                    "-storetype", "PKCS12", "-keystore", tmpKs.toString(),
                    "-storepass", PASSWORD, "-keypass", PASSWORD);
            keytool("-exportcert", "-rfc", "-alias", ALIAS, "-keystore", tmpKs.toString(),
                    "-storetype", "PKCS12", "-storepass", PASSWORD, "-file", cert.toString());
            keytool("-J-Dkeystore.pkcs12.certProtectionAlgorithm=NONE",
                    "-J-Dkeystore.pkcs12.macAlgorithm=NONE",
                    "-importcert", "-noprompt", "-alias", ALIAS, "-file", cert.toString(),
                    "-storetype", "PKCS12", "-keystore", tmpTs.toString(), "-storepass", PASSWORD);
            Files.move(tmpKs, ks, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
            Files.move(tmpTs, ts, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        } finally {
            try (var files = Files.list(dir)) {
                for (Path p : (Iterable<Path>) files::iterator) Files.deleteIfExists(p);
            }
            Files.deleteIfExists(dir);
        }
    }

    private static void keytool(String... args) throws IOException, InterruptedException {
        List<String> cmd = new ArrayList<>();
        cmd.add(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString());
        cmd.addAll(List.of(args));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (!p.waitFor(60, TimeUnit.SECONDS) || p.exitValue() != 0) {
            throw new IOException("keytool failed: " + String.join(" ", cmd) + "\n" + out);
        }
    }

    public static void main(String[] args) throws Exception {
        ensure();
        System.out.println("key store:   " + keyStore().toAbsolutePath());
        System.out.println("trust store: " + trustStore().toAbsolutePath() + " (password " + PASSWORD + ")");
    }
}
