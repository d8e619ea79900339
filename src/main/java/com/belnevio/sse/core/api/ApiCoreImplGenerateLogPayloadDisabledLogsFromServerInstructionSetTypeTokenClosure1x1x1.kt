/*
 * Captures the generic type List<String> so Gson can deserialize string lists.
 */
package com.belnevio.sse.core.api

import com.google.gson.reflect.TypeToken

class ApiCoreImplGenerateLogPayloadDisabledLogsFromServerInstructionSetTypeTokenClosure1x1x1 : TypeToken<kotlin.collections.List<String>>()
