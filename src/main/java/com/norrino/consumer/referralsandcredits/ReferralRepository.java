/*
 * Declares reads of referral amounts and a settable coupon code, plus server calls that answer
 * once as an RxJava Single or as a coroutine Flow of StatusResource. Being an interface, it holds
 * no state; implementations choose where each value comes from.
 */
package com.norrino.consumer.referralsandcredits;

import com.norrino.consumer.referralsandcredits.model.CreateFreeAccountRequestDTO;
import com.norrino.consumer.referralsandcredits.model.CreateFreeAccountResponseDTO;
import com.norrino.consumer.referralsandcredits.model.CreateReferralUserRequestDTO;
import com.norrino.consumer.referralsandcredits.model.CreateReferralUserResponseDTO;
import com.norrino.consumer.referralsandcredits.model.GetDiscountsDTO;
import com.norrino.consumer.referralsandcredits.model.GetReferralLinkResponseDTO;
import com.norrino.consumer.referralsandcredits.model.ReferralInfoDTO;
import com.norrino.consumer.utility.StatusResource;
import com.norrino.consumer.webservice.bff.ReferralAssociationResponseDTO;

import io.reactivex.Single;
import kotlinx.coroutines.flow.Flow;

/**
 * Referrals and credits: the give/get amounts, the referral coupon code, the consumer's referral
 * link and discounts. Declared in Java so callers may read the getters as properties too.
 */
public interface ReferralRepository {
    /**
     * Each side of the referral, give and get, is offered as a double, a String and an int.
     */
    double getReferralGiveAmountInDollars();

    String getReferralGiveAmountInDollarsNoDecimals();

    int getReferralGiveAmount();

    double getReferralGetAmountInDollars();

    String getReferralGetAmountInDollarsNoDecimals();

    int getReferralGetAmount();

    /**
     * With getCouponCode, this set and get pair reads from Kotlin as one mutable couponCode
     * property.
     */
    void setCouponCode(String value);

    String getCouponCode();

    Single<GetReferralLinkResponseDTO> getReferralLink();

    Single<ReferralInfoDTO> getReferralInfo(String referralCode, String referringUserId);

    /**
     * The same query as getReferralInfo, wrapped in StatusResource and delivered as a Flow rather
     * than as a single answer.
     */
    Flow<StatusResource<ReferralInfoDTO>> getReferralInfoFlow(String referralCode, String referringUserId);

    /**
     * ReferralCreateAccountPresenter treats an HttpClientException with status 409 from this call
     * as an email that already has an account.
     */
    Single<CreateReferralUserResponseDTO> createReferralUser(CreateReferralUserRequestDTO body);

    Single<CreateFreeAccountResponseDTO> createNewUser(CreateFreeAccountRequestDTO body);

    Single<GetDiscountsDTO> getDiscounts();

    Flow<StatusResource<GetDiscountsDTO>> getDiscountsFlow();

    Single<ReferralAssociationResponseDTO> postReferralAssociation();
}
