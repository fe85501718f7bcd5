package app.core.params;

import app.system.SoundPlayer;

import kotlin.Pair;

/**
 * Sets GPIO function values, each pair as (function, value), through SoundPlayer's GPIO.
 */
public final class ParamUpdater {
    private ParamUpdater() {
    }

    @SafeVarargs
    public static void update(Pair<Integer, Integer>... params) {
        SoundPlayer.INSTANCE.setFunValues(params);
    }
}
