/*
 * Loads one channel's chat messages between two users page by page for the Paging library, using
 * the GraphQL continuation token as the page key. Each load sends the time-sorted history query
 * with the requested size and token. It parses the JSON with a Gson that can read Amplify
 * date-times and returns the items plus the next token. Paging only moves forward.
 */
package com.prisanix.repository.aws

import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.amplifyframework.api.ApiException
import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.generated.model.Message
import com.amplifyframework.kotlin.api.GraphQL
import com.amplifyframework.kotlin.core.Amplify
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import timber.log.Timber

class ChatHistorySource(
    val awsDataRepository: AwsDataRepository,
    private val channelId: String,
    val currentUserID: String,
    val chatWithUserID: String,
) : PagingSource<String, Message>() {

    companion object {
        val TAG = ChatHistorySource::class.simpleName
    }

    /**
     * Returns the key that loaded the page nearest the anchor, which is the nextKey of the page
     * just before it. For the first loaded page the index becomes -1, so getOrNull gives null and
     * refresh starts again with no token.
     */
    override fun getRefreshKey(state: PagingState<String, Message>): String? {
        Timber.d("getRefreshKey: state: $state")
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            state.pages.getOrNull(state.pages.indexOf(anchorPage) - 1)?.nextKey
        }
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, Message> {

        try {
            Timber.d("load: fetchChatHistory for : channelId:$channelId,currentUserID:$currentUserID, chatWithUserID:$chatWithUserID ")

            val response =
                Amplify.API.query(AwsQueries.queryChatHistorySortedByTime(
                    channelId,
                    currentUserID,
                    chatWithUserID,
                    params.loadSize,
                    params.key
                ))

            Log.d(TAG, "load: response: $response")

            // Only the first GraphQL error is logged, and the returned Exception carries no
            // message, so Paging sees a generic failure.
            if (response.hasErrors()){
                val error = response.errors.first()
                Log.e(TAG, "load: error: ${error.message}" )
                return LoadResult.Error(Exception())
            }

            // Registering this deserializer lets Gson build the Temporal.DateTime fields inside
            // each Message.
            val gson: Gson = GsonBuilder()
                .registerTypeAdapter(
                    Temporal.DateTime::class.java,
                    TemporalDateTimeDeserializer()
                )
                .create()

            val responseObject = gson.fromJson(response.data,ChatHistoryResponse::class.java)

            Log.d(TAG, "load: data items: $responseObject" )

            val nextToken = responseObject.chatHistory.nextToken
            if (nextToken.isNullOrEmpty()){
                Log.d(TAG, "load: nextToken : $nextToken" )
            }else{
                Log.d(TAG, "load: Next key found" )
            }

            // prevKey is always null because tokens only lead forward, and a null nextToken tells
            // Paging that no pages remain.
            return LoadResult.Page(
                data = responseObject.chatHistory.items,
                prevKey = null,
                nextKey = responseObject.chatHistory.nextToken
            )
        } catch (exception: ApiException){
            exception.printStackTrace()
            return LoadResult.Error(exception)
        } catch (exception: Exception){
            exception.printStackTrace()
            return LoadResult.Error(exception)
        }
    }
}
