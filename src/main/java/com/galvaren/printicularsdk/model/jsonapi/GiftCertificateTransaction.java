/*
 * JSON:API resource mapped to type GiftCertificateTransaction, with no attributes of its own.
 */
package com.galvaren.printicularsdk.model.jsonapi;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "GiftCertificateTransaction")
public class GiftCertificateTransaction extends Resource {
}
