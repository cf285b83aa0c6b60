// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): the result codes of an attribution-data request.
package com.igaworks.v2.core.result;

import java.util.HashMap;
import java.util.Map;

public class GetAttributionDataResult {
    public enum Result {
        SUCCESS, UNKNOWN_ERROR;

        public static final Map<Integer, Result> codeMap = new HashMap<>();
    }
}
