// Stand-in for Mojang's MapCodec.
package com.mojang.serialization;

import com.google.gson.JsonObject;
import java.util.function.Supplier;

public abstract class MapCodec<A> {
    /**
     * In this stub a JsonObject is read straight into a value, while Mojang's MapCodec decodes
     * through DynamicOps and returns a DataResult.
     */
    public abstract A decode(JsonObject json);

    public static <A> MapCodec<A> unit(Supplier<A> value) {
        return new MapCodec<>() {
            @Override
            public A decode(JsonObject json) { return value.get(); }
        };
    }
}
