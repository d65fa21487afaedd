/*
 * Maps a CognitoUser paired with a Boolean into a UserEntity holding that user's userId and the
 * flag unchanged.
 */
package app.mapper

import javax.inject.Inject

import app.model2.UserEntity
import app.result2.ResultMapper
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser

class CognitoUserMapper @Inject constructor() : ResultMapper<Pair<CognitoUser, Boolean>, UserEntity>() {
    override fun mapItem(from: Pair<CognitoUser, Boolean>) = UserEntity(from.first.userId, from.second)
}
