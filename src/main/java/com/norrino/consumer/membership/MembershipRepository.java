/*
 * Reads come as Rx Singles, most of them wrapped in Retrofit's Result so that a failed call
 * arrives as a value. Many of the same reads also come as coroutine Flows of StatusResource.
 * isMember answers synchronously, without a call.
 */
package com.norrino.consumer.membership;

import com.norrino.consumer.angikey.model.AngiKeyCreateMembershipDTO;
import com.norrino.consumer.submitpath.startpage.model.StartPageSuperCategory;
import com.norrino.consumer.utility.StatusResource;
import com.norrino.library.appproperty.model.ApplicationPropertyDto;

import java.util.List;

import io.reactivex.Single;
import kotlinx.coroutines.flow.Flow;
import retrofit2.adapter.rxjava2.Result;

/**
 * The consumer's membership: the subscription, upsell, member prices and discounts, the member
 * categories and the membership account. Declared in Java so callers may read the getters as
 * properties too.
 */
public interface MembershipRepository {
    Single<Result<SubscriptionDTO>> getSubscription();

    Flow<StatusResource<SubscriptionDTO>> getSubscriptionFlow();

    boolean isMember();

    Single<Result<UpsellResponseDTO>> postUpsell(String email, String zipCode);

    Flow<StatusResource<UpsellResponseDTO>> postUpsellFlow(String email, String zipCode);

    Single<Result<DefaultPriceResponseDTO>> getDefaultPrice();

    Single<Result<MemberDiscount>> getMembersDiscounts();

    Flow<StatusResource<MemberDiscount>> getMembersDiscountsFlow();

    /**
     * Unlike the other Singles, this one is not wrapped in Result, so a failed load ends it with
     * an error.
     */
    Single<List<StartPageSuperCategory>> getMemberCategoriesRx();

    Flow<StatusResource<List<StartPageSuperCategory>>> getMemberCategories();

    Single<Result<List<ApplicationPropertyDto>>> getAppProperties();

    /**
     * The account is created for the consumer named by entityId and entityHash, and the reply
     * carries a subscription.
     */
    Single<Result<SubscriptionDTO>> createAngiKeyAccount(AngiKeyCreateMembershipDTO angiKeyCreateMembershipDTO,
                                                         long entityId, String entityHash);

    /**
     * With a Void body, the answer lies in the response status alone.
     */
    Single<Result<Void>> checkIfAngiKeyAccountExists(String email);
}
