// The backend stand-in's SMS gateway and picture-captcha issuer: it generates the codes, "delivers" them by
// printing, and keeps the last one per phone so the start command and tests can read it.
package com.callazo.wanka.server;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

public final class SmsGateway {
    /** A code is good for five minutes. */
    static final long TTL_MILLIS = 5 * 60 * 1000L;
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<String, Sent> LAST = new HashMap<>();
    private static final Map<String, String> CAPTCHAS = new HashMap<>();
    private static final Map<String, Integer> SENT_TODAY = new HashMap<>();

    static final class Sent {
        final String code;
        final String type;
        final long time = System.currentTimeMillis();

        Sent(String code, String type) {
            this.code = code;
            this.type = type;
        }
    }

    private SmsGateway() {
    }

    /** The last SMS code sent to phone (whether or not it was used since), or null. */
    public static synchronized String lastCode(String phone) {
        Sent sent = LAST.get(phone);
        return sent == null ? null : sent.code;
    }

    /** The text of the last picture captcha issued for phone, or null. */
    public static synchronized String lastCaptcha(String phone) {
        return CAPTCHAS.get(phone);
    }

    static synchronized void clear() {
        LAST.clear();
        CAPTCHAS.clear();
        SENT_TODAY.clear();
    }

    /** Generates a 6-digit code for phone and business type, keeps it and prints it. */
    static synchronized String send(String phone, String type) {
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        LAST.put(phone, new Sent(code, type));
        SENT_TODAY.merge(phone + "|" + java.time.LocalDate.now(), 1, Integer::sum);
        System.out.println("[sms] to " + phone + " type " + type + ": code " + code);
        return code;
    }

    static synchronized int sentToday(String phone) {
        return SENT_TODAY.getOrDefault(phone + "|" + java.time.LocalDate.now(), 0);
    }

    /**
     * True when code is the unexpired last code of phone and, if type is given, was sent for that type.
     * consume drops it so it cannot be used again.
     */
    static synchronized boolean check(String phone, String code, String type, boolean consume) {
        Sent sent = phone == null ? null : LAST.get(phone);
        boolean ok = sent != null && sent.code.equals(code) && (type == null || type.equals(sent.type))
                && System.currentTimeMillis() - sent.time < TTL_MILLIS;
        if (ok && consume) {
            LAST.remove(phone);
        }
        return ok;
    }

    /** Issues a 4-character captcha for phone and returns it drawn as a Base64 PNG. */
    static synchronized String captchaImage(String phone) throws Exception {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            text.append(letters.charAt(RANDOM.nextInt(letters.length())));
        }
        CAPTCHAS.put(phone, text.toString());
        System.setProperty("java.awt.headless", "true");
        BufferedImage image = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 100, 40);
        g.setColor(Color.DARK_GRAY);
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 26));
        g.drawString(text.toString(), 14, 29);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        System.out.println("[captcha] for " + phone + ": " + text);
        return Base64.getEncoder().encodeToString(png.toByteArray());
    }

    /** True when code matches the captcha issued for phone (case-insensitive); a match is used up. */
    static synchronized boolean checkCaptcha(String phone, String code) {
        String expected = CAPTCHAS.get(phone);
        boolean ok = expected != null && expected.equalsIgnoreCase(code);
        if (ok) {
            CAPTCHAS.remove(phone);
        }
        return ok;
    }
}
