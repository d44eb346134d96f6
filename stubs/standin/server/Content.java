// Stands in for the app's own server: reads its content data (config lists, plans, articles,
// posters, seed users and appointments) from content.json, and draws the seed pictures that data
// names, so that every storage key it mentions can be served.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.imageio.ImageIO;

final class Content {

    static final String RESOURCE = "standin/server/content.json";

    final JsonObject root;

    Content(JsonObject root) {
        this.root = root;
    }

    /**
     * Finds content.json: the system property dukou.content (a file path) first, then the class
     * path, then stubs/standin/server/content.json under the working directory or under any parent
     * of the directory these classes were loaded from (Maven compiles stubs/ but copies no data
     * files, so `mvn test` and a plain `java -cp target/classes:...` both find it in the tree).
     */
    static Content load() {
        try {
            String property = System.getProperty("dukou.content");
            if (property != null && !property.isEmpty()) {
                return parse(Files.newInputStream(Paths.get(property)));
            }
            InputStream resource = Content.class.getClassLoader().getResourceAsStream(RESOURCE);
            if (resource != null) {
                return parse(resource);
            }
            Path relative = Paths.get("stubs", RESOURCE);
            if (Files.isRegularFile(relative)) {
                return parse(Files.newInputStream(relative));
            }
            Path dir = Paths.get(Content.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (; dir != null; dir = dir.getParent()) {
                Path candidate = dir.resolve("stubs").resolve(RESOURCE);
                if (Files.isRegularFile(candidate)) {
                    return parse(Files.newInputStream(candidate));
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("cannot read " + RESOURCE, e);
        }
        throw new IllegalStateException(RESOURCE + " not found (set -Ddukou.content=<path>)");
    }

    static Content parse(InputStream in) throws IOException {
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Content(new JsonParser().parse(reader).getAsJsonObject());
        }
    }

    JsonObject object(String name) {
        return root.getAsJsonObject(name);
    }

    JsonArray array(String name) {
        JsonArray array = root.getAsJsonArray(name);
        return array != null ? array : new JsonArray();
    }

    /**
     * Every "seed/....png" key the data mentions, and the keys under "pictures" (pages' pictures
     * the storage holds from the start); ApiServer draws each when first asked.
     */
    Set<String> seedPictures() {
        Set<String> keys = new TreeSet<>();
        collectKeys(root, keys);
        for (JsonElement key : array("pictures")) {
            keys.add(key.getAsString());
        }
        return keys;
    }

    private static void collectKeys(JsonElement element, Set<String> keys) {
        if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                collectKeys(entry.getValue(), keys);
            }
        } else if (element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                collectKeys(item, keys);
            }
        } else if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
            String text = element.getAsString();
            if (text.startsWith("seed/") && text.endsWith(".png")) {
                keys.add(text);
            }
        }
    }

    /**
     * A PNG (a JPEG for a .jpeg key) for a seed key: its size from the folder (poster, icon,
     * appointment, else a portrait photo), two colours from the key's hash, a vertical gradient
     * with a light disc in the middle.
     */
    static byte[] drawPicture(String key) {
        int width = 480;
        int height = 640;
        if (key.startsWith("seed/poster/")) {
            width = 750;
            height = 300;
        } else if (key.startsWith("seed/icon/")) {
            width = 96;
            height = 96;
        } else if (key.startsWith("seed/appointment/")) {
            width = 640;
            height = 480;
        }
        int hash = key.hashCode();
        int top = 0xff000000 | (hash & 0xffffff);
        int bottom = 0xff000000 | ((hash >>> 8) ^ 0x5a3c1e) & 0xffffff;
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        int cx = width / 2;
        int cy = height / 2;
        int radius = Math.min(width, height) / 4;
        for (int y = 0; y < height; y++) {
            int rgb = mix(top, bottom, y / (float) (height - 1));
            for (int x = 0; x < width; x++) {
                int dx = x - cx;
                int dy = y - cy;
                image.setRGB(x, y, dx * dx + dy * dy <= radius * radius ? mix(rgb, 0xffffffff, 0.6f) : rgb);
            }
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, key.endsWith(".jpeg") ? "jpg" : "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int mix(int a, int b, float t) {
        int r = (int) (((a >> 16) & 0xff) * (1 - t) + ((b >> 16) & 0xff) * t);
        int g = (int) (((a >> 8) & 0xff) * (1 - t) + ((b >> 8) & 0xff) * t);
        int bl = (int) ((a & 0xff) * (1 - t) + (b & 0xff) * t);
        return 0xff000000 | (r << 16) | (g << 8) | bl;
    }
}
