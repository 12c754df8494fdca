package o

import com.model.ixvaza.mitaVan.model.Company
import com.model.ixvaza.model.MaterialLoginData

/** The company chosen on the companies screen, with the login data its recharge flow opens with. */
data class CompanyWithLogin(val company: Company, val loginData: MaterialLoginData)
