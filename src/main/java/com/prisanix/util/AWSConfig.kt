/*
 * Builds JSON configuration objects for the Amplify API and auth plugins, one variant per method,
 * each by parsing a hard-coded string literal. Every call parses afresh and returns a new
 * JSONObject, so a caller may modify the result without affecting later calls. getOld splices the
 * supplied key into its text through string templates, while getNotWorking and get return fixed
 * content naming a GraphQL endpoint with AWS_LAMBDA authorization. Parsing happens at call time,
 * so malformed text surfaces as a JSONException from the call itself.
 */
package com.prisanix.util

import org.json.JSONObject

/**
 * Stateless singleton; its methods share no fields and may be called in any order.
 */
object AWSConfig {

    /**
     * Nested layout with an api section whose awsAPIPlugin holds one GraphQL entry authorized by
     * API_KEY, plus an auth section whose awsCognitoAuthPlugin carries AppSync, Cognito identity,
     * user pool and Auth defaults. The key is inserted verbatim in two places, the API entry's
     * apiKey and the AppSync Default ApiKey, so both always hold the same value.
     */
    fun getOld(apiKey: String): JSONObject {
        // The key is not escaped, so it must contain no double quote, backslash or control
        // character; for example a key ending in a backslash would escape its closing quote and
        // make the constructor throw.
        return JSONObject(
            "{\n" +
                    "    \"UserAgent\": \"aws-amplify-cli/2.0\",\n" +
                    "    \"Version\": \"1.0\",\n" +
                    "    \"api\": {\n" +
                    "        \"plugins\": {\n" +
                    "            \"awsAPIPlugin\": {\n" +
                    "                \"ezteamchat\": {\n" +
                    "                    \"endpointType\": \"GraphQL\",\n" +
                    "                    \"endpoint\": \"https://chat-api-v1.example/graphql\",\n" +
                    "                    \"region\": \"us-west-2\",\n" +
                    "                    \"authorizationType\": \"API_KEY\",\n" +
                    "                    \"apiKey\": \"$apiKey\"\n" +
                    "                }\n" +
                    "            }\n" +
                    "        }\n" +
                    "    },\n" +
                    "    \"auth\": {\n" +
                    "        \"plugins\": {\n" +
                    "            \"awsCognitoAuthPlugin\": {\n" +
                    "                \"UserAgent\": \"aws-amplify-cli/0.1.0\",\n" +
                    "                \"Version\": \"0.1.0\",\n" +
                    "                \"IdentityManager\": {\n" +
                    "                    \"Default\": {}\n" +
                    "                },\n" +
                    "                \"AppSync\": {\n" +
                    "                    \"Default\": {\n" +
                    "                        \"ApiUrl\": \"https://chat-api-v1.example/graphql\",\n" +
                    "                        \"Region\": \"us-west-2\",\n" +
                    "                        \"AuthMode\": \"API_KEY\",\n" +
                    "                        \"ApiKey\": \"$apiKey\",\n" +
                    "                        \"ClientDatabasePrefix\": \"ezteamchat_API_KEY\"\n" +
                    "                    }\n" +
                    "                },\n" +
                    "                \"CredentialsProvider\": {\n" +
                    "                    \"CognitoIdentity\": {\n" +
                    "                        \"Default\": {\n" +
                    "                            \"PoolId\": \"YOUR_IDENTITY_POOL_ID\",\n" +
                    "                            \"Region\": \"us-west-2\"\n" +
                    "                        }\n" +
                    "                    }\n" +
                    "                },\n" +
                    "                \"CognitoUserPool\": {\n" +
                    "                    \"Default\": {\n" +
                    "                        \"PoolId\": \"YOUR_USER_POOL_ID\",\n" +
                    "                        \"AppClientId\": \"YOUR_APP_CLIENT_ID\",\n" +
                    "                        \"Region\": \"us-west-2\"\n" +
                    "                    }\n" +
                    "                },\n" +
                    "                \"Auth\": {\n" +
                    "                    \"Default\": {\n" +
                    "                        \"authenticationFlowType\": \"USER_SRP_AUTH\",\n" +
                    "                        \"mfaConfiguration\": \"OFF\",\n" +
                    "                        \"mfaTypes\": [\n" +
                    "                            \"SMS\"\n" +
                    "                        ],\n" +
                    "                        \"passwordProtectionSettings\": {\n" +
                    "                            \"passwordPolicyMinLength\": 8,\n" +
                    "                            \"passwordPolicyCharacters\": []\n" +
                    "                        },\n" +
                    "                        \"signupAttributes\": [\n" +
                    "                            \"EMAIL\"\n" +
                    "                        ],\n" +
                    "                        \"socialProviders\": [],\n" +
                    "                        \"usernameAttributes\": [\n" +
                    "                            \"EMAIL\",\n" +
                    "                            \"PHONE_NUMBER\"\n" +
                    "                        ],\n" +
                    "                        \"verificationMechanisms\": [\n" +
                    "                            \"EMAIL\"\n" +
                    "                        ]\n" +
                    "                    }\n" +
                    "                }\n" +
                    "            }\n" +
                    "        }\n" +
                    "    }\n" +
                    "}"
        )
    }

    /**
     * Flat layout: top-level aws_* keys name the project region, AppSync endpoint, AppSync region
     * and authentication type, with none of the api and plugins nesting that get uses.
     */
    fun getNotWorking(apiKey: String): JSONObject {
        return JSONObject(
            "{\n" +
                    "  \"aws_project_region\": \"us-west-2\",\n" +
                    "  \"aws_appsync_graphqlEndpoint\": \"https://chat-api-v2.example/graphql\",\n" +
                    "  \"aws_appsync_region\": \"us-west-2\",\n" +
                    "  \"aws_appsync_authenticationType\": \"AWS_LAMBDA\"\n" +
                    "}"
        )
    }

    /**
     * Only an api section, with a single awsAPIPlugin entry pointing at a GraphQL endpoint with
     * AWS_LAMBDA authorization; the result has no auth section and no key field.
     */
    fun get(apiKey: String): JSONObject {
        // The entry name here, ezteamchatv2-staging, differs from ezteamchat in getOld, so a
        // lookup by API name finds different entries in the two results.
        return JSONObject(
            "{\n" +
                    "  \"api\": {\n" +
                    "    \"plugins\": {\n" +
                    "      \"awsAPIPlugin\": {\n" +
                    "        \"ezteamchatv2-staging\": {\n" +
                    "          \"endpointType\": \"GraphQL\",\n" +
                    "          \"endpoint\": \"https://chat-api-v2.example/graphql\",\n" +
                    "          \"region\": \"us-west-2\",\n" +
                    "          \"authorizationType\": \"AWS_LAMBDA\"\n" +
                    "        }\n" +
                    "      }\n" +
                    "    }\n" +
                    "  }\n" +
                    "}\n"
        )
    }
}
