// Stand-in for the game's Util, not its code: opening prints the URI and tries xdg-open.
package net.minecraft;

import java.io.IOException;
import java.net.URI;

public class class_156 {
    public static class_158 method_668() { return class_158.CURRENT; }

    public enum class_158 {
        CURRENT;

        public void method_673(URI uri) {
            System.out.println("open " + uri);
            try {
                new ProcessBuilder("xdg-open", uri.toString()).start();
            } catch (IOException e) { /* no xdg-open on this system */ }
        }
    }
}
