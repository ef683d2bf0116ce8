package com.mellenex.support;

import java.util.Random;

public class RandomUtil {
    public static int randomInt(int min, int max) {
        Random random = new Random();
        // nextInt throws IllegalArgumentException unless the range size is positive.
        return random.nextInt(max - min + 1) + min;
    }
}
