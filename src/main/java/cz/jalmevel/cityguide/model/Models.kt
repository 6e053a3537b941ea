/*
 * JSON models: remote config with the provider URL, and the sign-in response, whose user and
 * address fields may each be missing.
 */
package cz.jalmevel.cityguide.model

class RemoteConfigModel(val niaServiceProviderBaseUrl: String)

class NiaJWTTokenRes(val user: User?) {
    class User(val name: String?, val email: String?, val dateOfBirth: String?, val address: Address?)
    class Address(val thoroughfare: String?, val locatorDesignator: String?, val postName: String?, val post_code: String?)
}
