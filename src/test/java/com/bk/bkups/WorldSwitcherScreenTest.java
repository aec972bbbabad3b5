package com.bk.bkups;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;
import javax.imageio.ImageIO;

import net.minecraft.class_1043;
import net.minecraft.class_7172;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WorldSwitcherScreenTest {

    @TempDir Path dir;
    Game game;
    Path alpha;

    @BeforeEach
    void worlds() throws Exception {
        game  = new Game(dir);
        alpha = game.world("w1", "Alpha", 1000);
        game.world("beta", "", 3000);
        Files.createDirectories(dir.resolve("saves/noLevel"));
    }

    @Test
    void titleButtonListsWorldsNewestFirst() throws Exception {
        String screen = game.click("Switch World");
        assertTrue(screen.startsWith("[WorldSwitcherScreen]"));
        // beta, played at 3000, comes before Alpha at 1000; each row draws its name and then its
        // folder 10 lower, and rows sit 36 apart (59 to 95); beta's empty name shows as its folder
        // name.
        assertTrue(screen.contains("313,59 beta\n313,69 beta\n"), screen);
        assertTrue(screen.contains("313,95 Alpha\n313,105 w1\n"), screen);
        assertFalse(screen.contains("noLevel"));
    }

    @Test
    void searchMatchesNameOrFolderInAnyCase() throws Exception {
        game.click("Switch World");
        // The click at 332,30 focuses the search box; aLP matches Alpha whatever the case.
        String screen = game.send("click 332 30", "type aLP");
        assertTrue(screen.contains("Alpha") && !screen.contains("beta"), screen);
        // Three Backspaces clear aLP; W1 then matches Alpha's folder w1.
        screen = game.send("key 259", "key 259", "key 259", "type W1");
        assertTrue(screen.contains("Alpha") && !screen.contains("beta"), screen);
    }

    @Test
    void playOpensTheWorldAndThePauseMenuSwitchesToAnother() throws Exception {
        game.click("Switch World");
        game.click("Alpha");
        // Play leaves no screen, so the printout shows only the open world's folder.
        assertEquals("(in world w1)", game.click("Play").trim());

        // 256 is GLFW's Escape, which brings up the pause menu that carries the switcher button.
        game.send("key 256");
        String screen = game.click("Switch World");
        // The open world is left out of the list.
        assertFalse(screen.contains("Alpha"), screen);
        // This click selects beta and the next one plays it; from the pause menu that saves and
        // leaves w1, and the title screen then opens beta.
        game.click("beta");
        assertEquals("(in world beta)", game.click("beta").trim());
    }

    @Test
    void deleteAsksFirst() throws Exception {
        game.click("Switch World");
        game.click("Alpha");
        game.click("Delete");
        // No returns to the list with Alpha shown and its folder kept.
        assertTrue(game.click("No").contains("Alpha"));
        assertTrue(Files.exists(alpha));

        game.click("Alpha");
        game.click("Delete");
        String screen = game.click("Yes");
        assertFalse(screen.contains("Alpha"), screen);
        // After the delete, Play is drawn inactive.
        assertTrue(screen.contains("Play (inactive)"), screen);
        assertFalse(Files.exists(alpha));
    }

    @Test
    void backPutsTheBlurBack() throws Exception {
        class_7172<Integer> blur = game.client.field_1690.method_57702();
        game.click("Switch World");
        assertEquals(0, blur.method_41753());
        game.click("Alpha");
        game.click("Edit");
        game.click("Back");
        game.click("Back");
        // Backing out of the edit screen and then the switcher restores 5; playing a world
        // restores it as well.
        assertEquals(5, blur.method_41753());

        game.click("Switch World");
        game.click("Alpha");
        game.click("Play");
        assertEquals(5, blur.method_41753());
    }

    @Test
    void iconsAreScaledTo32OrDefault() throws Exception {
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_ARGB), "png", alpha.resolve("icon.png").toFile());
        String screen = game.click("Switch World");
        // Only Alpha has an icon, so the one registered texture is Alpha's; the 64x48 image comes
        // out 32x32, not kept in proportion.
        class_1043 icon = (class_1043) game.client.method_1531().textures.values().iterator().next();
        assertEquals(32, icon.image.method_4307());
        assertEquals(32, icon.image.method_4323());
        // beta has no icon, so the default texture is drawn at x 277, two above its name line at
        // 59.
        assertTrue(screen.contains("277,57 [minecraft:textures/misc/unknown_server.png]"), screen);
        assertTrue(screen.contains("277,93 [minecraft:worldswitch/"), screen);
    }
}
