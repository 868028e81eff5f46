package rjw.net.cnpoetry.utils;

import java.util.Random;

public class NumberUtils {

    private static final Random RANDOM = new Random();

    /**
     * A random whole number from min to max, both included.
     */
    public static int randowNum(int max, int min) {
        return min + RANDOM.nextInt(max - min + 1);
    }
}
