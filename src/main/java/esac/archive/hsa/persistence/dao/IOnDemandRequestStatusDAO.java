/*
 * Data-access contract for OnDemandRequestStatus records, extending IHibernateDAO with a method
 * that returns an instance, a lookup by string request id and a lookup by requesting user.
 */
package esac.archive.hsa.persistence.dao;

import esac.archive.absi.interfaces.common.transferobjects.controls.UserTO;
import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.hsa.persistence.model.OnDemandRequestStatus;

import java.util.List;

public interface IOnDemandRequestStatusDAO extends IHibernateDAO {

	/**
	 * Create an empty OnDemandRequestStatus instance
	 *
	 */
	public OnDemandRequestStatus getEmptyOnDemandRequestStatus();

	/**
	 * Query OnDemandRequestStatus by ReqId
	 *
	 */
	public OnDemandRequestStatus queryOnDemandRequestStatusByReqId(String reqId);
	
	/**
	 * Returns a raw List with no declared element type, so callers must cast each element. The
	 * user is passed as a UserTO, not as a name string.
	 */
	public List queryODRequestStatusByUserName (UserTO aorUserFromRequest);

}
