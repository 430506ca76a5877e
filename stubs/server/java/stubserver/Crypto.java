/*
 * Server-side helpers that share one SecureRandom. They make random alphanumeric and Base64 text,
 * take a key string from a Base64 literal, and handle two AES-CBC formats: a salted OpenSSL-style
 * blob and an IV and ciphertext pair joined by a colon. They also load an EC private key from PEM,
 * sign with SHA256withECDSA and zip entries in memory. ivEmbeddedDecrypt returns null instead of
 * throwing when a value will not decrypt. The IV-embedded key is used as its UTF-8 bytes, so it
 * must be 16, 24 or 32 bytes long.
 */
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Arrays;
import java.util.Base64;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** The app's crypto formats, seen from the server side (see CryptographyUtility/CryptographyManager). */
final class Crypto {
    static final SecureRandom RANDOM = new SecureRandom();
    private static final String ALNUM = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private Crypto() {}

    static String randomText(int length) {
        StringBuilder b = new StringBuilder();
        for (int k = 0; k < length; k++) b.append(ALNUM.charAt(RANDOM.nextInt(ALNUM.length())));
        return b.toString();
    }

    static String randomBase64(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return Base64.getEncoder().encodeToString(b);
    }

    /** Same derivation as CryptographyUtility.getBase64DecodedKey (lenient commons-codec decoding, then UTF-8). */
    static String base64DecodedKey(String literal) {
        StringBuilder b = new StringBuilder();
        for (char c : literal.toCharArray()) {
            if (c == '-') b.append('+');
            else if (c == '_') b.append('/');
            else if (c == '=') break;
            else if (Character.isLetterOrDigit(c) && c < 128 || c == '+' || c == '/') b.append(c);
        }
        if (b.length() % 4 == 1) b.setLength(b.length() - 1);
        return new String(Base64.getDecoder().decode(b.toString()), StandardCharsets.UTF_8);
    }

    /** aes-everywhere Aes256.encrypt: base64("Salted__" + salt + AES-256-CBC), key/IV by OpenSSL EVP_BytesToKey (MD5). */
    static String aesEverywhereEncrypt(String plain, String passphrase) throws GeneralSecurityException {
        byte[] salt = new byte[8];
        RANDOM.nextBytes(salt);
        byte[] pass = passphrase.getBytes(StandardCharsets.UTF_8);
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        byte[] dx = new byte[0];
        byte[] di = new byte[0];
        for (int k = 0; k < 3; k++) {
            md5.update(di);
            md5.update(pass);
            md5.update(salt);
            di = md5.digest();
            dx = concat(dx, di);
        }
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(dx, 32), "AES"),
                new IvParameterSpec(Arrays.copyOfRange(dx, 32, 48)));
        byte[] out = concat(concat("Salted__".getBytes(StandardCharsets.US_ASCII), salt),
                c.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        return Base64.getEncoder().encodeToString(out);
    }

    /** CryptographyManager.getIvEmbeddedEncryptedContent: "base64(iv):base64(AES/CBC/PKCS5(plain))". */
    static String ivEmbeddedEncrypt(String plain, String key) throws GeneralSecurityException {
        if (plain.isEmpty()) return plain;
        byte[] iv = new byte[16];
        RANDOM.nextBytes(iv);
        Cipher c = cipher(Cipher.ENCRYPT_MODE, key, iv);
        Base64.Encoder e = Base64.getEncoder();
        return e.encodeToString(iv) + ":" + e.encodeToString(c.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
    }

    /** The reverse; null when the value does not decrypt to clean UTF-8 under this key. */
    static String ivEmbeddedDecrypt(String value, String key) {
        String[] parts = value.split(":");
        try {
            Base64.Decoder d = Base64.getDecoder();
            byte[] plain = cipher(Cipher.DECRYPT_MODE, key, d.decode(parts[0])).doFinal(d.decode(parts[1]));
            String text = new String(plain, StandardCharsets.UTF_8);
            return text.indexOf('\uFFFD') >= 0 ? null : text;
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    private static Cipher cipher(int mode, String key, byte[] iv) throws GeneralSecurityException {
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"), new IvParameterSpec(iv));
        return c;
    }

    static PrivateKey readEcPrivateKey(Path pem) throws IOException, GeneralSecurityException {
        String body = Files.readString(pem).replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
        return KeyFactory.getInstance("EC").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(body)));
    }

    /** DER-encoded SHA256withECDSA, as Signature.verify in CryptographyUtility.verifySignature expects. */
    static byte[] sign(byte[] data, PrivateKey key) throws GeneralSecurityException {
        Signature s = Signature.getInstance("SHA256withECDSA");
        s.initSign(key);
        s.update(data);
        return s.sign();
    }

    static byte[] zip(Map<String, byte[]> entries) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(out)) {
            for (Map.Entry<String, byte[]> e : entries.entrySet()) {
                z.putNextEntry(new ZipEntry(e.getKey()));
                z.write(e.getValue());
                z.closeEntry();
            }
        }
        return out.toByteArray();
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] r = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, r, a.length, b.length);
        return r;
    }
}
