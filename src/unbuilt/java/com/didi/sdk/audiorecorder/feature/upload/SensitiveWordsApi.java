/*
 * Declares one POST RPC that sends sensitive words along with ticket, order ids, business id,
 * caller, language and extra info as named parameters.
 */
package com.didi.sdk.audiorecorder.feature.upload;

import com.didi.sdk.audiorecorder.model.UploadResponse;
import com.didichuxing.foundation.gson.GsonDeserializer;
import com.didichuxing.foundation.net.rpc.http.annotation.Post;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.annotation.Deserialization;
import com.didichuxing.foundation.rpc.annotation.Parameter;

/**
 * API for uploading sensitive words.
 */
public interface SensitiveWordsApi extends RpcService {

    /**
     * Returns nothing directly: the reply reaches the callback as an UploadResponse, parsed by
     * GsonDeserializer.
     */
    @Post
    @Deserialization(value = GsonDeserializer.class)
    void uploadSensitiveWords(@Parameter(value = "ticket") String ticket, @Parameter(value = "oids") String oids,
                              @Parameter(value = "business_id") String businessId, @Parameter(value = "caller") String caller,
                              @Parameter(value = "lang") String lang, @Parameter(value = "sensitive_words") String sensitiveWords,
                              @Parameter(value = "extra_info") String extraInfo, RpcService.Callback<UploadResponse> callback);

}
