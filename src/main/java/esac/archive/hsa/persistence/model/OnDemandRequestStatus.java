/*
 * Maps one row of hsa.on_demand_request_status as a JPA entity. It holds a sequence-generated key
 * plus a request id and a username, both stored as plain text columns.
 */
package esac.archive.hsa.persistence.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * Row of hsa.on_demand_request_status. Status of an on-demand request of a user.
 */
@Entity
@Table(name="on_demand_request_status",
    schema="hsa"
)
public class OnDemandRequestStatus implements Serializable {

    private Integer onDemandRequestStatusOid;
    private String reqId;
    private String username;

    public OnDemandRequestStatus() {
    }

    /**
     * The key is null on a new instance until persisting takes the next value from the named
     * sequence.
     */
    @SequenceGenerator(name="generator", sequenceName="hsa.on_demand_request_status_on_demand_request_status_oid_seq")
    @Id
    @GeneratedValue(strategy=GenerationType.SEQUENCE, generator="generator")
    @Column(name="on_demand_request_status_oid", unique=true, nullable=false)
    public Integer getOnDemandRequestStatusOid() {
        return this.onDemandRequestStatusOid;
    }

    public void setOnDemandRequestStatusOid(Integer onDemandRequestStatusOid) {
        this.onDemandRequestStatusOid = onDemandRequestStatusOid;
    }

    /**
     * Held as String here, so any value read from this column arrives as text.
     */
    @Column(name="req_id")
    public String getReqId() {
        return this.reqId;
    }

    public void setReqId(String reqId) {
        this.reqId = reqId;
    }

    /**
     * This is a plain nullable text column. No relation to a user entity is mapped, so this
     * mapping enforces no foreign key and runs no join.
     */
    @Column(name="username")
    public String getUsername() {
        return this.username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
