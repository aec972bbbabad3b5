// Stand-in for the game's start, not its code: does the loader's part for the mods on the class
// path (fabric.mod.json, the language file, the main then the client entrypoints), opens the title
// screen, then takes commands from standard input, one a line, and prints the screen after each.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_433;
import net.minecraft.class_437;
import net.minecraft.class_5218;
import net.minecraft.class_5250;

public class Main {

    public static void main(String[] args) throws Exception {
        int dir = List.of(args).indexOf("--gameDir");
        class_310 client = new class_310(new File(dir >= 0 ? args[dir + 1] : "run"));
        loadMods();
        client.method_1507(null);
        print(client, System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.equals("quit"); ) {
            System.out.println("> " + line);
            run(client, line);
            print(client, System.out);
        }
    }

    /**
     * The loader's part: each mod's language file, then every main entrypoint, then every client one.
     */
    public static void loadMods() throws Exception {
        Gson             gson = new Gson();
        List<JsonObject> mods = new ArrayList<>();
        for (URL url : Collections.list(Main.class.getClassLoader().getResources("fabric.mod.json"))) {
            try (Reader reader = new InputStreamReader(url.openStream())) {
                mods.add(gson.fromJson(reader, JsonObject.class));
            }
            InputStream lang = Main.class.getResourceAsStream(
                    "/assets/" + mods.get(mods.size() - 1).get("id").getAsString() + "/lang/en_us.json");
            if (lang == null) continue;
            try (Reader reader = new InputStreamReader(lang)) {
                class_5250.LANGUAGE.putAll(gson.fromJson(reader, new TypeToken<Map<String, String>>() {}.getType()));
            }
        }
        for (String kind : List.of("main", "client")) {
            for (JsonObject mod : mods) {
                JsonArray entrypoints = mod.getAsJsonObject("entrypoints").getAsJsonArray(kind);
                if (entrypoints == null) continue;
                for (JsonElement entrypoint : entrypoints) {
                    Object init = Class.forName(entrypoint.getAsString()).getConstructor().newInstance();
                    if (init instanceof ModInitializer m) m.onInitialize();
                    else ((ClientModInitializer) init).onInitializeClient();
                }
            }
        }
    }

    /**
     * click X Y, type TEXT, key CODE (256 Escape, 259 Backspace), tick N (50 ms each).
     */
    public static void run(class_310 client, String command) throws InterruptedException {
        String[]  words  = command.split(" ", 2);
        String    arg    = words.length > 1 ? words[1] : "";
        class_437 screen = client.field_1755;
        if (words[0].equals("tick")) {
            for (int i = Integer.parseInt(arg.trim()); i > 0; i--) {
                Thread.sleep(50);
                client.tick();
            }
        } else if (screen == null) {
            if (command.equals("key 256") && client.field_1687 != null) client.method_1507(new class_433(true));
        } else if (words[0].equals("click")) {
            String[] xy = arg.trim().split("\\s+");
            screen.method_25402(Double.parseDouble(xy[0]), Double.parseDouble(xy[1]), 0);
        } else if (words[0].equals("type")) {
            for (char c : arg.toCharArray()) screen.method_25400(c, 0);
        } else if (words[0].equals("key")) {
            screen.method_25404(Integer.parseInt(arg.trim()), 0, 0);
        }
    }

    /**
     * The screen's class, then what it draws; with no screen, the open world.
     */
    public static void print(class_310 client, PrintStream out) {
        if (client.field_1755 == null) {
            out.println("(in world " + client.method_1576().method_27050(class_5218.field_24188)
                    .normalize().getFileName() + ")");
            return;
        }
        out.println("[" + client.field_1755.getClass().getSimpleName() + "]");
        client.field_1755.method_25394(new class_332(out), -1, -1, 0f);
    }
}
