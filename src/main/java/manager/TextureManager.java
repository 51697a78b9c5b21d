/*
 * Loads the game's textures and fonts in groups, one public method per screen (game, menu, level
 * select, loading and game over), and stores each result in a public field that other code reads
 * directly. Each group method first points the bitmap texture factory at that screen's asset
 * folder and then loads its images through the helper class, passing the game object along each
 * time. The game group also fills the hurdle array, the big terrain array and the small terrain
 * fields through three private helpers. A field stays null until the method that fills it has run,
 * so a screen's method must be called before that screen's regions are used.
 */
package manager;

import android.graphics.Color;

import com.example.gravityguy.GravityMaster;

import common.Utility;

import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class TextureManager {

    /**
     * Font for game scene text; only loadGameTexture assigns it.
     */
    public Font gameSceneFont;
    /**
     * Game object passed to every texture and font load; set once in the constructor.
     */
    private GravityMaster gravityMaster;
    /**
     * Single image regions, each assigned by exactly one group method; for example menuBgRegion is
     * set only by loadMenuTexture and buttonBgITextureRegion only by loadGameOverTexture.
     */
    public ITextureRegion gameBgRegion,
            menuBgRegion,
            loadingBgRegion,
            levelSelectBgRegion,
            levelFailITextureRegion,
            playButtonITextureRegion,
            homeITextureRegion,
            reloadITextureRegion,
            backITextureRegion,
            buttonBgITextureRegion,
            gameOverBgRegion,
            gameOverReplayITextureRegion,
            speedTerrainITextureRegion,
            backParallaxITextureRegion,
            midParallaxITextureRegion,
            frontParallaxITextureRegion,
            backTreeITextureRegion,
            gameNameITextureRegion,
            glow1ITextureRegion,
            glow2ITextureRegion;

    /**
     * Tiled regions for the animated dog, the gunman and the sound button; loadGameTexture fills
     * the first two and loadMenuTexture the third.
     */
    public ITiledTextureRegion dogITiledTextureRegion,
            gunmanITiledTextureRegion,
            soundITiledTextureRegion;

    /**
     * Font for the level select screen, set by loadLevelSelectTexture.
     */
    public Font levelSelectFonts;


    /**
     * Filled by loadBigTerrains with 15 entries and by loadHurdleTextures with 7 entries; both
     * stay null until loadGameTexture runs.
     */
    public ITextureRegion[] bigTerrainsITextureRegions,
            hurdleTerrainsITextureRegions;

    /**
     * Each field carries the number from its file name, smalltracks/track_N.png, and is set by
     * loadSmallTerrains.
     */
    public ITextureRegion
            smallTerrain7,
            smallTerrain11,
            smallTerrain15,
            smallTerrain14,
            smallTerrain17,
            smallTerrain18;

    /**
     * TEXTURE MANAGER CONSTRUCTOR
     *
     * @param gravityMaster
     */
    public TextureManager(GravityMaster gravityMaster) {
        this.gravityMaster = gravityMaster;
    }


    /**
     * TEXTURES FOR GAME SCENE
     */

    public void loadGameTexture() {
        // The asset base path is static state on the factory, shared by every load, so it is set
        // before anything else; otherwise the relative paths below would resolve against whichever
        // folder the last group method left in place.
        BitmapTextureAtlasTextureRegionFactory
                .setAssetBasePath("game/");

        // Same relative name as the menu background; only the folder set above tells the two
        // images apart.
        gameBgRegion = Utility.loadTexture(1024, 1024, "bg/bg.png", gravityMaster);
        gameSceneFont = Utility.loadFont(30, Color.rgb(184, 134, 11), gravityMaster);


        dogITiledTextureRegion = Utility.loadTiledTexture(1024, 128, 8, 1, "dog.png", gravityMaster);
        gunmanITiledTextureRegion = Utility.loadTiledTexture(1024, 125, 8, 1, "gunman.png", gravityMaster);
        reloadITextureRegion = Utility.loadTexture(256, 256, "replay.png", gravityMaster);

        backParallaxITextureRegion = Utility.loadTexture(1024, 1024, "parallax/back.png", gravityMaster);
        midParallaxITextureRegion = Utility.loadTexture(1024, 512, "parallax/grass.png", gravityMaster);
        frontParallaxITextureRegion = Utility.loadTexture(1024, 512, "parallax/vines.png", gravityMaster);

        backTreeITextureRegion = Utility.loadTexture(1024, 512, "parallax/back_tree.png", gravityMaster);

        glow1ITextureRegion = Utility.loadTexture(256, 128, "glow.png", gravityMaster);
        glow2ITextureRegion = Utility.loadTexture(128, 256, "glow_2.png", gravityMaster);

        backITextureRegion = Utility.loadTexture(128, 128, "back.png", gravityMaster);

        // The three helpers run after the folder is set, so their paths such as tracks/ and
        // Hurdles/ resolve inside the game folder.
        loadHurdleTextures();
        loadBigTerrains();
        loadSmallTerrains();
        speedTerrainITextureRegion = Utility.loadTexture(1024, 256, "tracks/speedterrain.png", gravityMaster);


    }

    private void loadSmallTerrains() {

        smallTerrain7 = Utility.loadTexture(256, 256, "smalltracks/track_7.png", gravityMaster);
        smallTerrain17 = Utility.loadTexture(256, 128, "smalltracks/track_17.png", gravityMaster);
        smallTerrain15 = Utility.loadTexture(512, 128, "smalltracks/track_15.png", gravityMaster);
        smallTerrain18 = Utility.loadTexture(512, 256, "smalltracks/track_18.png", gravityMaster);
        smallTerrain11 = Utility.loadTexture(256, 256, "smalltracks/track_11.png", gravityMaster);
        smallTerrain14 = Utility.loadTexture(256, 128, "smalltracks/track_14.png", gravityMaster);
    }

    private void loadBigTerrains() {

        bigTerrainsITextureRegions = new ITextureRegion[15];
        for (int i = 0; i < bigTerrainsITextureRegions.length; i++) {
            // Index i loads file number i + 1: i = 0 gives tracks/track_1.png and i = 14 gives
            // tracks/track_15.png, all at 1024 by 256.
            bigTerrainsITextureRegions[i] = Utility.loadTexture(1024, 256, "tracks/track_" + (i + 1) + ".png", gravityMaster);
        }
    }

    private void loadHurdleTextures() {
        // Seven fixed slots; slot n holds hurdle_(n + 1), and the sizes differ from image to
        // image.
        hurdleTerrainsITextureRegions = new ITextureRegion[7];

        hurdleTerrainsITextureRegions[0] = Utility.loadTexture(256, 128, "Hurdles/hurdle_1.png", gravityMaster);
        hurdleTerrainsITextureRegions[1] = Utility.loadTexture(128, 256, "Hurdles/hurdle_2.png", gravityMaster);
        hurdleTerrainsITextureRegions[2] = Utility.loadTexture(128, 256, "Hurdles/hurdle_3.png", gravityMaster);
        hurdleTerrainsITextureRegions[3] = Utility.loadTexture(128, 128, "Hurdles/hurdle_4.png", gravityMaster);
        hurdleTerrainsITextureRegions[4] = Utility.loadTexture(128, 128, "Hurdles/hurdle_5.png", gravityMaster);
        hurdleTerrainsITextureRegions[5] = Utility.loadTexture(128, 128, "Hurdles/hurdle_6.png", gravityMaster);
        hurdleTerrainsITextureRegions[6] = Utility.loadTexture(128, 128, "Hurdles/hurdle_7.png", gravityMaster);

    }

    /**
     * TEXTURES FOR MENU SCENE
     */

    public void loadMenuTexture() {
        // Switches the shared folder, so a later game load must set its own folder again.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("menu/");

        menuBgRegion = Utility.loadTexture(1024, 1024, "bg/bg.png", gravityMaster);

        playButtonITextureRegion = Utility.loadTexture(256, 128, "playButton.png", gravityMaster);

        gameNameITextureRegion = Utility.loadTexture(1024, 512, "name.png", gravityMaster);

        soundITiledTextureRegion = Utility.loadTiledTexture(256, 128, 2, 1, "sound.png", gravityMaster);

    }

    public void loadLevelSelectTexture() {
        // Only a font is loaded here; the folder set on this line stays in force until another
        // group method sets its own.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("levelselect/");
        levelSelectFonts = Utility.loadFont(35, Color.BLACK, gravityMaster);
    }

    public void loadLoadingTexture() {
        BitmapTextureAtlasTextureRegionFactory
                .setAssetBasePath("loading/");

        // Loads from the loading folder, like the game and menu backgrounds sitting under bg/.
        loadingBgRegion = Utility.loadTexture(1024, 1024, "bg/loadingbg.png", gravityMaster);

    }

    /*
    TEXTURES FOR GAME OVER SCENE
     */

    public void loadGameOverTexture() {
        // Every path below is relative to the game over folder set here.
        BitmapTextureAtlasTextureRegionFactory
                .setAssetBasePath("gameover/");

        buttonBgITextureRegion = Utility.loadTexture(1024, 512, "level_back.png", gravityMaster);
        levelFailITextureRegion = Utility.loadTexture(1024, 128, "levelfailed.png", gravityMaster);

        homeITextureRegion = Utility.loadTexture(128, 128, "btn_menu.png", gravityMaster);
        gameOverReplayITextureRegion = Utility.loadTexture(128, 128, "btn_replay.png", gravityMaster);

    }
}
