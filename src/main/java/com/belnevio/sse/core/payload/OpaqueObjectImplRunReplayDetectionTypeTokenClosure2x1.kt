/*
 * Captures the full generic type ArrayDeque<AntiReplay> as a Gson TypeToken for deserializing that
 * collection.
 */
package com.belnevio.sse.core.payload

import com.google.gson.reflect.TypeToken
import com.belnevio.sse.models.AntiReplay
import java.util.ArrayDeque

class OpaqueObjectImplRunReplayDetectionTypeTokenClosure2x1 : TypeToken<ArrayDeque<AntiReplay>>() {}
