package com.belnevio;

import java.util.Map;

/**
 * Receives a map of named results (server responses, signature-file versions...).
 */
public interface InMobileStringObjectMapCallback extends InMobileCallback<Map<String, Object>> {
}
