package androidx.databinding;

/**
 * The app-level mapper that the data-binding compiler generates and DataBindingUtil creates: it hands
 * on to the app module's mapper, which names the mappers of the other modules. The app module's mapper
 * is added by name (MergedDataBinderMapper loads it on the first layout that no other mapper knows), as
 * not every module mapper it names is built. Added directly: the module mappers that are built; those
 * that decode hidden layout tags are left out.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        addMapper(new com.ixvaza.commonresources.DataBinderMapperImpl());
        addMapper(new com.ixvaza.featureBuyReader.DataBinderMapperImpl());
        addMapper(new com.ixvaza.featureFeatureRechargesPaymentWebview.DataBinderMapperImpl());
        addMapper(new com.ixvaza.featureOnboardingRegistrationCustomTabs.DataBinderMapperImpl());
        addMapper(new com.ixvaza.featureSelfManagmentPublic.DataBinderMapperImpl());
        addMapper(new com.ixvaza.featureSocialTip.DataBinderMapperImpl());
        addMapper(new com.ixvaza.featureUserData.DataBinderMapperImpl());
        addMapper(new com.ixvaza.features.inventory.createEditProduct.DataBinderMapperImpl());
        addMapper(new com.ixvaza.features.inventory.selectCategory.DataBinderMapperImpl());
        addMapper(new com.ixvaza.features.sale.cart.DataBinderMapperImpl());
        addMapper(new com.ixvaza.features.utils.chooseColor.DataBinderMapperImpl());
        addMapper(new com.ixvaza.features.utils.imageSettings.DataBinderMapperImpl());
        addMapper(new com.ixvaza.mpossdk.DataBinderMapperImpl());
        addMapper(new com.ixvaza.payments.methods.DataBinderMapperImpl());
        addMapper(new com.ixvaza.payments.receipt.getpdf.DataBinderMapperImpl());
        addMapper(new com.ixvaza.payments.receipt.landing.DataBinderMapperImpl());
        addMapper(new com.ixvaza.payments.receipt.send.DataBinderMapperImpl());
        addMapper(new com.ixvaza.payments.receipt.sharingmethods.DataBinderMapperImpl());
        addMapper(new com.ixvaza.payments.termsandconditions.implementation.DataBinderMapperImpl());
        addMapper(new com.ixvaza.platformservices.printer.instructionsPublic.DataBinderMapperImpl());
        addMapper(new com.ixvaza.profile.DataBinderMapperImpl());
        addMapper(new com.ixvaza.selfManagment.DataBinderMapperImpl());
        addMapper(new com.ixvaza.utils.DataBinderMapperImpl());
        addMapper(new com.ixvaza.viewutils.DataBinderMapperImpl());
        addMapper("com.ixvaza.mpos.DataBinderMapperImpl");
    }
}
