// Backend stand-in: the H5 hot-fix config (h5HotfixConfig in data.json: hosts in matchRules, packages with version and
// download URL) and the packages themselves. A package is a zip built on request from stubs/server/h5/<name>/ (entries
// "<name>/…"); the config's md5 of each package is computed from that zip.
package com.callazo.wanka.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static com.callazo.wanka.server.Server.store;

final class H5Api {
    private H5Api() {
    }

    static void register() {
        Server.route(r -> config(), "/api/h5/hotfixConfig");
    }

    private static Object config() throws Exception {
        JsonObject config = store.content.getAsJsonObject("h5HotfixConfig").deepCopy();
        for (JsonElement p : config.getAsJsonArray("packages")) {
            byte[] zip = zip(p.getAsJsonObject().get("name").getAsString());
            String md5 = zip == null ? "" : String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(zip)));
            p.getAsJsonObject().addProperty("md5", md5);
        }
        return config;
    }

    /** The package a download path /h5pkg/<name>.zip names, or null for any other path. */
    static byte[] download(String path) throws IOException {
        return path.matches("/h5pkg/[\\w-]+\\.zip") ? zip(path.substring(7, path.length() - 4)) : null;
    }

    /** The package's zip (entry times are the files' own, so the same files give the same bytes), or null without its folder. */
    static byte[] zip(String name) throws IOException {
        Path root = Paths.get("stubs/server/h5", name);
        if (!Files.isDirectory(root)) {
            return null;
        }
        List<Path> files;
        try (Stream<Path> walk = Files.walk(root)) {
            files = walk.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
        }
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(buffer)) {
            for (Path file : files) {
                ZipEntry entry = new ZipEntry(name + "/" + root.relativize(file).toString().replace('\\', '/'));
                entry.setTime(Files.getLastModifiedTime(file).toMillis());
                zip.putNextEntry(entry);
                zip.write(Files.readAllBytes(file));
            }
        }
        return buffer.toByteArray();
    }
}
